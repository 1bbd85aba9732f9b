// Stand-in for Compose's RectangleShape holder.
package unnamed;

public final class ShapeDefaults {
    public static final ShapeSpec rectangle = new ShapeSpec();

    private ShapeDefaults() {
    }
}
