package unnamed;

/** The UI mode (the player screen's WindowSize): Full has the menu, Compact not. */
public enum ah2 {
    Full,
    Compact
}
