// Stand-in for Media3's TrackSelector.
package unnamed;

public interface TrackSelector {
    default void release() {
    }
}
