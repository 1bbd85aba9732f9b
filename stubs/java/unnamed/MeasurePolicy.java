// Stand-in for Compose's MeasurePolicy under MainContentLambda's name (measuring is not done).
package unnamed;

public class MeasurePolicy extends LayoutPolicy {
}
