// Stand-in for Compose's Color(argb) and Modifier.background (drawing is not done).
package unnamed;

public final class ColorOps {
    private ColorOps() {
    }

    public static long fromArgb(long argb) {
        return argb << 32;
    }

    public static UiModifier background(UiModifier modifier, long color, ShapeSpec shape) {
        return modifier;
    }

    public static UiModifier background(UiModifier modifier, ArrangementOrBrush brush) {
        return modifier;
    }
}
