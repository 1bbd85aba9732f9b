// Stand-in for Media3's ExoPlayerImpl.MediaSourceHolderSnapshot.
package unnamed;

public final class SourceSnapshot implements TimelineEntry {
    public final Object uid;
    public final SourceHandle source;

    public SourceSnapshot(Object uid, SourceHandle source) {
        this.uid = uid;
        this.source = source;
    }

    @Override
    public final Timeline getTimeline() {
        // Read on every call, unlike Media3, whose snapshot copies the timeline when it is built.
        return source.timeline;
    }

    @Override
    public final Object getUid() {
        return uid;
    }
}
