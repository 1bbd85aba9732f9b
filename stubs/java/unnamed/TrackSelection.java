// Stand-in for Media3's ExoTrackSelection.Definition; the player listener also hands it as the selection parameters.
package unnamed;

public final class TrackSelection {
    public final TrackGroup group;
    public final int[] tracks;

    public TrackSelection(TrackGroup group, int... tracks) {
        this.group = group;
        this.tracks = tracks;
    }
}
