// Stand-in for Media3's MediaItem.
package unnamed;

public final class TimelineItem {
    public final String mediaId;
    public final SourceFactory clipping;
    public final MediaItemSpec spec;
    public final FormatSpec live;
    public final MediaMetadata metadata;
    public final MetadataHolder request;

    public TimelineItem(String mediaId, SourceFactory clipping, MediaItemSpec spec, FormatSpec live, MediaMetadata metadata, MetadataHolder request) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.spec = spec;
        this.live = live;
        this.metadata = metadata;
        this.request = request;
    }
}
