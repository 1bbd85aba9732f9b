package unnamed;

/** The channel list's style. */
public enum DisplayMode {
    Compact,
    Full
}
