package unnamed;

/** Colours of the channel list and guide overlay. */
public final class bz1 {
    /** Primary text. */
    public static final long k = Colors.textPrimary;
    /** Secondary text. */
    public static final long l = Colors.textSecondary;
    /** Now-programme and detail title text. */
    public static final long m = ColorOps.fromArgb(0xFFAEB6C2L);
    /** Muted text: captions, arrows, numbers. */
    public static final long n = Colors.textMuted;
    /** Borders and dividers. */
    public static final long s = Colors.outline;
    /** Faint: idle dots, chip borders, other rows' progress. */
    public static final long u = Colors.textFaint;
    /** Progress track. */
    public static final long v = Colors.keyBackground;
    /** Chip fill. */
    public static final long w = Colors.surface;
    /** Active chip. */
    public static final long z = Palette.accent;
    /** Text on the active chip. */
    public static final long A = Palette.okLabelColor;
    /** End of the chip strip's fade. */
    public static final long C = ColorOps.fromArgb(0xFF0E1116L);
    /** Shade of the preview card's tag and gradient. */
    public static final long D = Colors.scrim;
    /** Panel background. */
    public static final long E = ColorOps.fromArgb(0xFF0E1116L);
    /** The live dot. */
    public static final long G = Colors.error;
    /** Current row: its dot and progress. */
    public static final long K = Palette.accent;
    /** Highlight: stars, the current number, the timeshift tag. */
    public static final long L = ColorOps.fromArgb(0xFFF5B841L);
    /** Selected row. */
    public static final long N = ColorOps.fromArgb(0xFF1F3A66L);
    /** Selection bar. */
    public static final long O = Colors.textPrimary;

    private bz1() {
    }
}
