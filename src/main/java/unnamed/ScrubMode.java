package unnamed;

/** With the menu shown: Scrub lets left and right seek, Buttons leaves them to the control bar. */
public enum ScrubMode {
    Scrub,
    Buttons
}
