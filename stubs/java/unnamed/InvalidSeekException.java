// Stand-in for Media3's IllegalSeekPositionException.
package unnamed;

public final class InvalidSeekException extends IllegalStateException {
}
