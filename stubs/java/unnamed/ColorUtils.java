// Stand-in for Compose's Color.copy(alpha) (colours are taken and ignored).
package unnamed;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static long withAlpha(long color, float alpha) {
        return color;
    }
}
