// Stand-in for Compose's Row measure policy (measuring is not done).
package unnamed;

public final class RowPolicy extends LayoutPolicy {
}
