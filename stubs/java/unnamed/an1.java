// Stand-in for Compose's Box measure policy under its shrunk name (measuring is not done).
package unnamed;

public final class an1 extends LayoutPolicy {
}
