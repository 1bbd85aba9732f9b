// Stand-in for Compose's Box measure policy (measuring is not done).
package unnamed;

public final class BoxPolicy extends LayoutPolicy {
}
