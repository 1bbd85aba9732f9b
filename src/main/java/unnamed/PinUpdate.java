package unnamed;

/** A key press that gives the overlay a new state. */
public final class PinUpdate {
    public final PinState state;

    public PinUpdate(PinState state) {
        this.state = state;
    }
}
