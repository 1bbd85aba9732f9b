// Stand-in for a merged holder: Compose's padding forms (layout is not done) and the app's header logo.
package unnamed;

public final class am3 {
    private am3() {
    }

    public static UiModifier s0(UiModifier modifier, float start, float top, float end, float bottom) {
        return modifier;
    }

    public static UiModifier t0(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }

    public static UiModifier q0(UiModifier modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static UiModifier r0(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    public static UiModifier p0(UiModifier modifier, float all) {
        return modifier;
    }

    /** The logo mark (a drawing: an empty node here). */
    public static void n(float size, TextStyleSpec style, UiModifier modifier, us0 composer, int changed, int defaults) {
        UiNode.start(composer, modifier);
        composer.endGroup(true);
    }
}
