package unnamed;

/** The theme setting. */
public enum ThemeMode {
    System,
    Light,
    Dark
}
