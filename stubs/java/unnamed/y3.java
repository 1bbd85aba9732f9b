// Stand-in for Compose's Arrangement alignment lambda under its shrunk name.
package unnamed;

public final class y3 {
    public y3(byte kind) {
    }
}
