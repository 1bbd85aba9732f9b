// Stand-in for Media3's MediaMetadata.
package unnamed;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
