// Stand-in for Media3's playlist MediaMetadata, as the player listener hands it.
package unnamed;

public final class PlayerPosition {
}
