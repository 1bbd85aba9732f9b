// Stand-in for Compose's TextAlign under its shrunk name (layout is not done).
package unnamed;

public final class y23 {
    public y23(int value) {
    }
}
