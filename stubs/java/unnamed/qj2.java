// Stand-in for Compose's Row measure policy under its shrunk name (measuring is not done).
package unnamed;

public final class qj2 extends LayoutPolicy {
}
