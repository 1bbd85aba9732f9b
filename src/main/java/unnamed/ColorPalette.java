/*
 * Text colours of the about rows. primary reuses Colors.textPrimary.
 */
package unnamed;

/** The about rows' text colours. */
public final class ColorPalette {
    public static final long primary = Colors.textPrimary;
    public static final long secondary = ColorOps.fromArgb(0xFFB0B8C4L);
    public static final long muted = ColorOps.fromArgb(0xFF7A8494L);

    private ColorPalette() {
    }
}
