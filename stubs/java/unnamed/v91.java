// Stand-in for Compose's ScrollState under its shrunk name (scrolling is layout: nothing moves here).
package unnamed;

public final class v91 {
}
