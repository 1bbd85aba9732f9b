package unnamed;

/** Stamps the banner time (the screen saw a key). */
public final class ActionMenu implements Effect {
    public static final ActionMenu INSTANCE = new ActionMenu();

    private ActionMenu() {
    }
}
