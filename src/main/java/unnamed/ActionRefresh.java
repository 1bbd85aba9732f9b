package unnamed;

/** The Refresh key, handed to the controller. */
public final class ActionRefresh implements Effect {
    public static final ActionRefresh INSTANCE = new ActionRefresh();

    private ActionRefresh() {
    }
}
