package unnamed;

/** Stamps the banner time (the screen saw a key). */
public final class ActionBannerTime implements Effect {
    public static final ActionBannerTime INSTANCE = new ActionBannerTime();

    private ActionBannerTime() {
    }
}
