// Stand-in for Media3's TrackSelector.InvalidationListener.
package unnamed;

public interface TrackChangeListener {
}
