package unnamed;

/** The decoder setting; Auto lets the player fall back to another decoder. */
public enum DecoderMode {
    Auto,
    Hardware,
    Software
}
