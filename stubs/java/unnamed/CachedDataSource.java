// Stand-in for Media3's DefaultMediaSourceFactory.
package unnamed;

public final class CachedDataSource {
    public final FlowWrapper dataSourceFactory;
    public final LockFlag extractors;
    public final HttpFactory http;

    public CachedDataSource(FlowWrapper dataSourceFactory, LockFlag extractors) {
        this.dataSourceFactory = dataSourceFactory;
        this.extractors = extractors;
        this.http = dataSourceFactory.http;
    }

    /**
     * Unlike Media3, this ignores the extractors factory.
     */
    public final SourceHandle createMediaSource(TimelineItem item) {
        return new SourceHandle(item, http);
    }
}
