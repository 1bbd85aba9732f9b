package unnamed;

/** Colours of the channel list and guide overlay. */
public final class ChannelListColors {
    /** Primary text. */
    public static final long textPrimary = Colors.textPrimary;
    /** Secondary text. */
    public static final long textSecondary = Colors.textSecondary;
    /** Now-programme and detail title text. */
    public static final long nowText = ColorOps.fromArgb(0xFFAEB6C2L);
    /** Muted text: captions, arrows, numbers. */
    public static final long textMuted = Colors.textMuted;
    /** Borders and dividers. */
    public static final long border = Colors.outline;
    /** Faint: idle dots, chip borders, other rows' progress. */
    public static final long faint = Colors.textFaint;
    /** Progress track. */
    public static final long progressTrack = Colors.keyBackground;
    /** Chip fill. */
    public static final long chipFill = Colors.surface;
    /** Active chip. */
    public static final long activeChip = Palette.accent;
    /** Text on the active chip. */
    public static final long activeChipText = Palette.okLabelColor;
    /** End of the chip strip's fade. */
    public static final long fadeEnd = ColorOps.fromArgb(0xFF0E1116L);
    /** Shade of the preview card's tag and gradient. */
    public static final long shade = Colors.scrim;
    /** Panel background. */
    public static final long panelBackground = ColorOps.fromArgb(0xFF0E1116L);
    /** The live dot. */
    public static final long liveDot = Colors.error;
    /** Current row: its dot and progress. */
    public static final long current = Palette.accent;
    /** Highlight: stars, the current number, the timeshift tag. */
    public static final long highlight = ColorOps.fromArgb(0xFFF5B841L);
    /** Selected row. */
    public static final long selectedRow = ColorOps.fromArgb(0xFF1F3A66L);
    /** Selection bar. */
    public static final long selectionBar = Colors.textPrimary;

    private ChannelListColors() {
    }
}
