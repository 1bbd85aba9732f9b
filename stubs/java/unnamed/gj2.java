// Stand-in for Compose's CircleShape under its shrunk holder name.
package unnamed;

public final class gj2 {
    public static final ShapeSpec a = new ShapeSpec();

    private gj2() {
    }
}
