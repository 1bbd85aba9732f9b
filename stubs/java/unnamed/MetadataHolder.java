// Stand-in for Media3's MediaItem.RequestMetadata.
package unnamed;

public final class MetadataHolder {
    public static final MetadataHolder EMPTY = new MetadataHolder();
}
