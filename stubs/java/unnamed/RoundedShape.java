// Stand-in for Compose's RoundedCornerShape (drawing is not done).
package unnamed;

public final class RoundedShape extends ShapeSpec {
    RoundedShape(float radius) {
    }
}
