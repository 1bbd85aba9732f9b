// Stand-in for Compose's Shape (drawing is not done).
package unnamed;

public class ShapeSpec {
}
