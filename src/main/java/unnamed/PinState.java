package unnamed;

/** What the PIN overlay shows: its mode, the digits entered, the first entry when confirming, an error. */
public final class PinState {
    public final PinMode mode;
    public final String entered;
    public final String previous;
    public final PinError error;

    public PinState(PinMode mode, String entered, String previous, PinError error) {
        this.mode = mode;
        this.entered = entered;
        this.previous = previous;
        this.error = error;
    }

    /** A copy; a set mask bit keeps the old value (1 mode, 2 entered, 4 previous, 8 error). */
    public static PinState copy(PinState state, String entered, String previous, PinError error, int mask) {
        return new PinState(state.mode, (mask & 2) != 0 ? state.entered : entered, (mask & 4) != 0 ? state.previous : previous, (mask & 8) != 0 ? state.error : error);
    }
}
