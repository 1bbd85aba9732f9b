// Stand-in for a Media3 value the player listener hands (its listeners ignore it).
package unnamed;

public final class PlaybackException {
}
