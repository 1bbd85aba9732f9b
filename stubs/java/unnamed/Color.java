// Stand-in for Compose's Color (packed ARGB in the high 32 bits; colours are not drawn).
package unnamed;

public final class Color {
    public static final long Transparent = 0L;

    public final long value;

    public Color(long value) {
        this.value = value;
    }

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(long color, float alpha) {
        return color & 0x00FFFFFF_FFFFFFFFL | (long) Math.round(alpha * 255f) << 56;
    }
}
