// Stand-in for Compose's MeasurePolicy (measuring is not done).
package unnamed;

public class LayoutPolicy {
}
