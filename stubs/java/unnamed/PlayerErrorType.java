// Stand-in for Media3's MediaMetadata, as the player listener hands it.
package unnamed;

public final class PlayerErrorType {
}
