// Stand-in for Compose's BorderModifierNodeElement under its shrunk name (drawing is not done).
package unnamed;

public final class ck extends vq1 {
    public ck(float width, nw2 brush, ShapeSpec shape) {
    }
}
