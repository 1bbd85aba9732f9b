package unnamed;

/** How the picture fills the screen. */
public enum ResizeMode {
    Fit,
    Fill,
    Zoom
}
