// Stand-in for a merged holder: Compose's border and materializeModifier, and the app's catch-up icon.
package unnamed;

public final class om1 {
    private om1() {
    }

    public static UiModifier v(UiModifier modifier, float width, long color, ShapeSpec shape) {
        return modifier;
    }

    public static UiModifier Z(us0 composer, UiModifier modifier) {
        return modifier;
    }

    /** The catch-up icon (a drawing: an empty node here). */
    public static void q(int changed, int defaults, us0 composer, UiModifier modifier) {
        UiNode.start(composer, modifier == null ? ModifierCompanion.INSTANCE : modifier);
        composer.endGroup(true);
    }
}
