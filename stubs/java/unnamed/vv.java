// Stand-in for Compose's Column measure policy under its shrunk name (measuring is not done).
package unnamed;

public final class vv extends LayoutPolicy {
}
