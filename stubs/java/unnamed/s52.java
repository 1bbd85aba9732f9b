// Stand-in for Compose's CompositionLocalMap under its shrunk name (no locals are provided here).
package unnamed;

public final class s52 {
    static final s52 EMPTY = new s52();

    private s52() {
    }
}
