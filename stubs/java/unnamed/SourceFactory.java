// Stand-in for Media3's MediaItem.ClippingProperties.
package unnamed;

/**
 * Keeps only start and end; Media3's other clipping flags are absent.
 */
public final class SourceFactory {
    public final long startPositionMs;
    public final long endPositionMs;

    public SourceFactory(DataSpecFactory builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
    }
}
