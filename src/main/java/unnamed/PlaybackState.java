package unnamed;

/** Where playback stands against the live edge: live, shifted back into catch-up, or paused. */
public enum PlaybackState {
    Live,
    Shifted,
    Paused
}
