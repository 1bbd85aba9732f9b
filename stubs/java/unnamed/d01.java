// Stand-in for Compose's Shape under its shrunk name (drawing is not done).
package unnamed;

public final class d01 extends ShapeSpec {
}
