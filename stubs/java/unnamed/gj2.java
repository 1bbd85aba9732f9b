// Stand-in for Compose's CircleShape under its shrunk holder name.
package unnamed;

public final class gj2 {
    public static final d01 a = new d01();

    private gj2() {
    }
}
