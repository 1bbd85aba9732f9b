package unnamed

/**
 * The app's settings, as StageDispatcher's stage 15 reads them from the DataStore. [entries] are
 * the favourite channels, [layout] the list style, [mode] the UI mode (null until chosen),
 * [selectedIds] the locked channels and [label] the parental PIN (empty: none set).
 */
data class Settings(
    @JvmField val entries: List<String>,
    @JvmField val lines: List<String>,
    @JvmField val selection: Set<String>,
    @JvmField val selectedIds: Set<String>,
    @JvmField val label: String,
    @JvmField val layout: DisplayMode,
    @JvmField val mode: WindowSize?,
    @JvmField val detail: LayoutDensity,
    @JvmField val size: Int,
    @JvmField val primaryText: String,
    @JvmField val secondaryText: String,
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
    fun isEnabled(): Boolean = label.isNotEmpty()
}

// The mapping stages' names for the same classes.
typealias TransferHolder = Settings
typealias CounterState = PlaybackPosition
typealias HeaderModel = Credentials
typealias Layout = DisplayMode
typealias Detail = LayoutDensity
typealias Profile = PerformanceMode
typealias AutoOption = FeatureState
typealias Scale = ResizeMode
typealias Variant = DecoderMode
typealias Theme = ThemeMode

val Credentials.headline: String get() = source
