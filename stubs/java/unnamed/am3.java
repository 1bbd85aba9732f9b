// Stand-in for a merged holder: Compose's padding forms (layout is not done) and the app's header logo.
package unnamed;

public final class am3 {
    private am3() {
    }

    public static qq1 s0(qq1 modifier, float start, float top, float end, float bottom) {
        return modifier;
    }

    public static qq1 t0(qq1 modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }

    public static qq1 q0(qq1 modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static qq1 r0(qq1 modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    public static qq1 p0(qq1 modifier, float all) {
        return modifier;
    }

    /** The logo mark (a drawing: an empty node here). */
    public static void n(float size, TextStyleSpec style, qq1 modifier, us0 composer, int changed, int defaults) {
        UiNode.start(composer, modifier);
        composer.endGroup(true);
    }
}
