// Stand-in for Media3's ExoTrackSelection.Definition (a the group); the player listener also hands it as the selection parameters.
package unnamed;

public final class TrackSelection {
    public final TrackGroup a;
    public final int[] tracks;

    public TrackSelection(TrackGroup group, int... tracks) {
        this.a = group;
        this.tracks = tracks;
    }
}
