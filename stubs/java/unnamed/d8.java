// Stand-in for a merged class: Compose's Arrangement values and gradient Brushes (not drawn).
package unnamed;

public final class d8 {
    final int kind;

    d8(int kind) {
        this.kind = kind;
    }

    /** Brush.horizontalGradient(stops). */
    public static d8 l(e22[] stops) {
        return new d8(3);
    }

    /** Brush.verticalGradient(stops). */
    public static d8 q(e22[] stops) {
        return new d8(4);
    }
}
