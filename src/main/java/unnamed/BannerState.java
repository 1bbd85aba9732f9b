package unnamed;

/** The player's banner; the Info key cycles it by ordinal: Hidden, Banner, Menu, Hidden. */
public enum BannerState {
    Hidden,
    Banner,
    Menu
}
