package unnamed;

/** A key press that completes the PIN. */
public final class PinComplete {
    public final String pin;

    public PinComplete(String pin) {
        this.pin = pin;
    }
}
