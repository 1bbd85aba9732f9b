package unnamed;

/**
 * What the settings screen shows: the settings, the cache size, the channel total, the debug
 * flag, the last update (epoch ms), whether an update runs, and the selected item.
 */
public final class SettingsState {
    public final Object settings;
    public final long cacheSize;
    public final int total;
    public final boolean debug;
    public final long lastUpdate;
    public final boolean updating;
    public final Object selectedItem;

    public SettingsState(Object settings, long cacheSize, int total, boolean debug, long lastUpdate, boolean updating, Object selectedItem) {
        this.settings = settings;
        this.cacheSize = cacheSize;
        this.total = total;
        this.debug = debug;
        this.lastUpdate = lastUpdate;
        this.updating = updating;
        this.selectedItem = selectedItem;
    }
}
