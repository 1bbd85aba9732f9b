// Stand-in for Media3's DefaultTrackSelector.TrackInfo (n renderer, o group, p track; a eligibility, b compatible).
package unnamed;

public abstract class TrackCandidate {
    public final int n;
    public final TrackGroup o;
    public final int p;
    public final FormatInfo format;

    protected TrackCandidate(int rendererIndex, TrackGroup group, int trackIndex) {
        this.n = rendererIndex;
        this.o = group;
        this.p = trackIndex;
        this.format = group.d[trackIndex];
    }

    public abstract int getScore();

    public abstract boolean canReuse(TrackCandidate other);

    public final int a() {
        return getScore();
    }

    public final boolean b(TrackCandidate other) {
        return canReuse(other);
    }
}
