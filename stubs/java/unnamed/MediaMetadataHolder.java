// Stand-in for Media3's VideoSize, as the player listener hands it.
package unnamed;

public final class MediaMetadataHolder {
}
