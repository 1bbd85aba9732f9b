// Stand-in for Compose's Column measure policy (measuring is not done).
package unnamed;

public final class ColumnPolicy extends LayoutPolicy {
}
