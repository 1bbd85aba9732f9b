package unnamed;

/** Info or Audio on a channel list, handed to the controller's overlay. */
public final class ActionOverlay implements Effect {
    public static final ActionOverlay INSTANCE = new ActionOverlay();

    private ActionOverlay() {
    }
}
