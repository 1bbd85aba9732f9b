package unnamed;

/** The detail setting, stored as "compact" or "full". */
public enum LayoutDensity {
    Compact,
    Full
}
