package unnamed

/**
 * The app's settings, as StageDispatcher's stage 15 reads them from the DataStore. [entries] are
 * the favourite channels, [layout] the list style, [lockedIds] the locked channels and [pin]
 * the parental PIN (empty: none set); [mode] is the UI mode, null until the first-launch welcome
 * sets it. [guideEnabled] switches the guide on, [favouriteGroups] are the groups listed first,
 * [history] is what a locked channel and a reset clear; [bufferProfile], [resizeMode],
 * [decoderMode], [matchFrameRate], [trackOption] and [extraOption] are the settings screen's
 * player rows. The player screen and the about rows read them under their own names, below.
 */
data class Settings(
    @JvmField val entries: List<String>,
    @JvmField val history: List<String>,
    @JvmField val favouriteGroups: Set<String>,
    @JvmField val lockedIds: Set<String>,
    @JvmField val pin: String,
    @JvmField val layout: DisplayMode,
    @JvmField val mode: WindowSize?,
    @JvmField val detail: LayoutDensity,
    @JvmField val size: Int,
    @JvmField val lastChannel: String,
    @JvmField val lastGroup: String,
    @JvmField val guideEnabled: Boolean,
    @JvmField val bufferProfile: PerformanceMode,
    @JvmField val matchFrameRate: FeatureState,
    @JvmField val trackOption: Boolean,
    @JvmField val resizeMode: ResizeMode,
    @JvmField val decoderMode: DecoderMode,
    @JvmField val extraOption: Boolean,
    @JvmField val theme: ThemeMode,
) {
    /** Channel locking is on once a PIN is set. */
    fun isEnabled(): Boolean = pin.isNotEmpty()

    // The player screen's names: [entries] are the favourite channels, [size] the banner's delay.
    @JvmField val uiMode: WindowSize? = mode
    @JvmField val listStyle: DisplayMode = layout
    @JvmField val hideDelay: Int = size
    @JvmField val favouriteIds: List<String> = entries
    @JvmField val aspectMode: AspectMode = AspectMode.valueOf(resizeMode.name)
    @JvmField val systemBars: SystemBarStyle = SystemBarStyle.Hidden
    @JvmField val timeFormat: TimeFormat = TimeFormat.H24
    @JvmField val accentColor: Long = 0L

    fun isFavourite(id: String): Boolean = id in entries

    /** The favourites editor needs the full screen set. */
    fun canEdit(): Boolean = mode == WindowSize.Full

    // The about rows' names: the saved items, and what a reset clears.
    @JvmField val items: Collection<String> = entries
    @JvmField val pendingItems: Collection<String> = history
    @JvmField val extraItems: Any = favouriteGroups

    companion object {
        /** The settings of an empty store (stage 15's defaults). */
        @JvmField val DEFAULT = Settings(emptyList(), emptyList(), emptySet(), emptySet(), "", DisplayMode.Full, null, LayoutDensity.Compact, 4,
            "", "", false, PerformanceMode.Balanced, FeatureState.Off, false, ResizeMode.Fit, DecoderMode.Auto, false, ThemeMode.System)
    }
}
