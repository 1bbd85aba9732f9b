// Stand-in for Compose's TextAlign (layout is not done).
package unnamed;

public final class TextAlign {
    public TextAlign(int value) {
    }
}
