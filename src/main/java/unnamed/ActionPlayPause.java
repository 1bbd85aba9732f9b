package unnamed;

/** Pause or resume: the play/pause keys, and Select while not live. */
public final class ActionPlayPause implements Effect {
    public static final ActionPlayPause INSTANCE = new ActionPlayPause();

    private ActionPlayPause() {
    }
}
