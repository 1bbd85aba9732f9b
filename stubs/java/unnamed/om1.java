// Stand-in for a merged holder: Compose's border and materializeModifier, and the app's catch-up icon.
package unnamed;

public final class om1 {
    private om1() {
    }

    public static qq1 v(qq1 modifier, float width, long color, ShapeSpec shape) {
        return modifier;
    }

    public static qq1 Z(us0 composer, qq1 modifier) {
        return modifier;
    }

    /** The catch-up icon (a drawing: an empty node here). */
    public static void q(int changed, int defaults, us0 composer, qq1 modifier) {
        UiNode.start(composer, modifier == null ? nq1.a : modifier);
        composer.endGroup(true);
    }
}
