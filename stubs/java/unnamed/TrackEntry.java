// Stand-in for Media3's Tracks.Group (a group and whether it is selected).
package unnamed;

public final class TrackEntry {
    public final TrackGroup group;
    public final boolean selected;
    public int score;

    public TrackEntry(TrackGroup group, boolean selected) {
        this.group = group;
        this.selected = selected;
    }

    public final boolean isSelected() {
        return selected;
    }
}
