// Stand-in for Compose's ScrollState (scrolling is layout: nothing moves here).
package unnamed;

public final class ScrollState {
}
