package unnamed;

/** Pause or resume: the play/pause keys, and Select while not live. */
public final class ActionBack implements Effect {
    public static final ActionBack INSTANCE = new ActionBack();

    private ActionBack() {
    }
}
