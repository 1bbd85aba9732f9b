/*
 * Holds the remote control's colours as long values, each built once from a hex literal by
 * ColorOps.fromArgb.
 */
package unnamed;

/** Colours of the drawn remote control. */
public final class Palette {
    public static final long panelFill = ColorOps.fromArgb(0xFF1B1F26L);
    public static final long panelBorder = ColorOps.fromArgb(0xFF3A414CL);
    public static final long buttonFill = ColorOps.fromArgb(0xFF2C323CL);
    public static final long accent = ColorOps.fromArgb(0xFF3D7EFFL);
    public static final long labelColor = ColorOps.fromArgb(0xFFC4CAD3L);
    public static final long okLabelColor = ColorOps.fromArgb(0xFFFFFFFFL);
    public static final long captionColor = ColorOps.fromArgb(0xFF8A93A0L);

    /**
     * The private constructor leaves only the static fields in use.
     */
    private Palette() {
    }
}
