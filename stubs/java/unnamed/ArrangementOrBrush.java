// Stand-in for a merged class: Compose's Arrangement values and gradient Brushes (not drawn).
package unnamed;

import kotlin.Pair;

public final class ArrangementOrBrush {
    final int kind;

    ArrangementOrBrush(int kind) {
        this.kind = kind;
    }

    /** Brush.horizontalGradient(stops). */
    public static ArrangementOrBrush horizontalGradient(Pair[] stops) {
        return new ArrangementOrBrush(3);
    }

    /** Brush.verticalGradient(stops). */
    public static ArrangementOrBrush verticalGradient(Pair[] stops) {
        return new ArrangementOrBrush(4);
    }
}
