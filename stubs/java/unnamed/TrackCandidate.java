// Stand-in for Media3's DefaultTrackSelector.TrackInfo.
package unnamed;

public abstract class TrackCandidate {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final FormatInfo format;

    protected TrackCandidate(int rendererIndex, TrackGroup group, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = group;
        this.trackIndex = trackIndex;
        this.format = group.formats[trackIndex];
    }

    public abstract int getScore();

    public abstract boolean canReuse(TrackCandidate other);
}
