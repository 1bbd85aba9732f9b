// Stand-in for a merged class: Compose's Arrangement values and gradient Brushes (not drawn).
package unnamed;

import kotlin.Pair;

public final class d8 {
    final int kind;

    d8(int kind) {
        this.kind = kind;
    }

    /** Brush.horizontalGradient(stops). */
    public static d8 l(Pair[] stops) {
        return new d8(3);
    }

    /** Brush.verticalGradient(stops). */
    public static d8 q(Pair[] stops) {
        return new d8(4);
    }
}
