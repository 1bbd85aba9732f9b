package unnamed;

/** The UI mode the first-launch welcome asks for: the full or the compact player screen. */
public enum WindowSize {
    Full,
    Compact
}
