package unnamed;

import java.util.Collection;

/**
 * The settings the about rows show: whether the channel banner shows, the saved items, and what
 * a reset clears (pending items and extra items).
 */
public final class BannerSettings {
    private final boolean enabled;
    public final Collection items;
    public final Collection pendingItems;
    public final Object extraItems;

    public BannerSettings(boolean enabled, Collection items, Collection pendingItems, Collection extraItems) {
        this.enabled = enabled;
        this.items = items;
        this.pendingItems = pendingItems;
        this.extraItems = extraItems;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
