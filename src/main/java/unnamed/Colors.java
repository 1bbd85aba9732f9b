/*
 * Fixed app colours, each converted once at class load by ColorOps.fromArgb from a fully opaque
 * 0xAARRGGBB literal.
 */
package unnamed;

/** The app's colours (packed as Compose colours). */
public final class Colors {
    public static final long scrim = ColorOps.fromArgb(0xFF05070AL);
    public static final long surface = ColorOps.fromArgb(0xFF161A20L);
    /**
     * Some fields repeat a value: outline and keyBorder; keyContent, textPrimary and dotFilled;
     * actionKeyBorder and textFaint. Each is its own literal, so editing one leaves its twins
     * unchanged.
     */
    public static final long outline = ColorOps.fromArgb(0xFF3A414CL);
    public static final long keyBackground = ColorOps.fromArgb(0xFF242A33L);
    public static final long keyContent = ColorOps.fromArgb(0xFFF2F4F7L);
    public static final long keyBorder = ColorOps.fromArgb(0xFF3A414CL);
    public static final long actionKeyBorder = ColorOps.fromArgb(0xFF5A6270L);
    public static final long textPrimary = ColorOps.fromArgb(0xFFF2F4F7L);
    public static final long textSecondary = ColorOps.fromArgb(0xFFC4CAD3L);
    public static final long textMuted = ColorOps.fromArgb(0xFF8A93A0L);
    public static final long textFaint = ColorOps.fromArgb(0xFF5A6270L);
    public static final long error = ColorOps.fromArgb(0xFFE5484DL);
    public static final long dotFilled = ColorOps.fromArgb(0xFFF2F4F7L);
    public static final long black = ColorOps.fromArgb(0xFF000000L);
    public static final long white = ColorOps.fromArgb(0xFFFFFFFFL);

    private Colors() {
    }
}
