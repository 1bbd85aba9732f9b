// Stand-in for Compose's Color under its shrunk name: e = Transparent, b = copy(alpha).
package unnamed;

public final class zu {
    public static final long e = Color.Transparent;

    public final long value;

    public zu(long value) {
        this.value = value;
    }

    public static long b(long color, float alpha) {
        return Color.withAlpha(color, alpha);
    }
}
