package unnamed

/**
 * The app's settings, as StageDispatcher's stage 15 reads them from the DataStore. [entries] are
 * the favourite channels, [layout] the list style, [lockedIds] the locked channels and [pin]
 * the parental PIN (empty: none set); [mode] is the UI mode, null until the first-launch welcome
 * sets it. The player screen and the about rows read them under their own names, below.
 */
data class Settings(
    @JvmField val entries: List<String>,
    @JvmField val lines: List<String>,
    @JvmField val selection: Set<String>,
    @JvmField val lockedIds: Set<String>,
    @JvmField val pin: String,
    @JvmField val layout: DisplayMode,
    @JvmField val mode: WindowSize?,
    @JvmField val detail: LayoutDensity,
    @JvmField val size: Int,
    @JvmField val lastChannel: String,
    @JvmField val lastGroup: String,
    @JvmField val primaryFlag: Boolean,
    @JvmField val profile: PerformanceMode,
    @JvmField val autoOption: FeatureState,
    @JvmField val secondaryFlag: Boolean,
    @JvmField val scale: ResizeMode,
    @JvmField val variant: DecoderMode,
    @JvmField val tertiaryFlag: Boolean,
    @JvmField val theme: ThemeMode,
) {
    // The parts SettingsMapping hands on (stages 4 to 7).
    val outgoing: List<String> get() = entries
    val total: Boolean get() = primaryFlag
    val empty: List<String> get() = lines
    val selected: Set<String> get() = selection

    /** Channel locking is on once a PIN is set. */
    fun isEnabled(): Boolean = pin.isNotEmpty()

    // The player screen's names: [entries] are the favourite channels, [size] the banner's delay.
    @JvmField val uiMode: WindowSize? = mode
    @JvmField val listStyle: DisplayMode = layout
    @JvmField val hideDelay: Int = size
    @JvmField val favouriteIds: List<String> = entries
    @JvmField val aspectMode: AspectMode = AspectMode.valueOf(scale.name)
    @JvmField val systemBars: SystemBarStyle = SystemBarStyle.Hidden
    @JvmField val timeFormat: TimeFormat = TimeFormat.H24
    @JvmField val accentColor: Long = 0L

    fun isFavourite(id: String): Boolean = id in entries

    /** The favourites editor needs the full screen set. */
    fun canEdit(): Boolean = mode == WindowSize.Full

    // The about rows' names: the saved items, and what a reset clears.
    @JvmField val items: Collection<String> = entries
    @JvmField val pendingItems: Collection<String> = lines
    @JvmField val extraItems: Any = selection

    companion object {
        /** The settings of an empty store (stage 15's defaults). */
        @JvmField val DEFAULT = Settings(emptyList(), emptyList(), emptySet(), emptySet(), "", DisplayMode.Full, null, LayoutDensity.Compact, 4,
            "", "", false, PerformanceMode.Balanced, FeatureState.Off, false, ResizeMode.Fit, DecoderMode.Auto, false, ThemeMode.System)
    }
}
