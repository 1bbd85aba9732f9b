package unnamed

/**
 * Maps every value it receives according to [stage] and forwards the result to [delegate].
 */
class StageDispatcher(
    @JvmField val delegate: xm0<Any?>,
    @JvmField val stage: Byte
) : xm0<Any?> {
    override suspend fun l(source: Any?) {
        // Each branch casts source to the type its stage expects, so a value of another type
        // throws ClassCastException. Any stage above 17 falls through to the else branch.
        when (stage.toInt()) {
            0 -> {
                source as ResultHolder
                delegate.l(source.result?.value)
            }
            1 -> {
                source as Credentials
                delegate.l(source.source)
            }
            2 -> {
                source as Credentials
                delegate.l(true)
            }
            3 -> {
                source as Settings
                delegate.l(true)
            }
            4 -> {
                source as Settings
                delegate.l(source.entries)
            }
            5 -> {
                source as Settings
                delegate.l(source.guideEnabled)
            }
            6 -> {
                source as Settings
                delegate.l(source.history)
            }
            7 -> {
                source as Settings
                delegate.l(source.favouriteGroups)
            }
            8 -> {
                // Only two state types get through: je2 rethrows its b to the collector, and q20
                // forwards its b. The other three types end in an IllegalStateException.
                val value = when (val state = source as fy2) {
                    is je2 -> throw state.b
                    is q20 -> state.b
                    is yl0, is xc3, is nw1 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                delegate.l(value)
            }
            9 -> {
                // Null values are dropped rather than forwarded.
                if (source != null) {
                    delegate.l(source)
                }
            }
            10 -> {
                // Number of digits needed to print the largest 1-based entry number.
                val width = (source as List<*>).maxOfOrNull { ((it as ResultEntry).index + 1).toString().length } ?: 0
                // Example: entries with indexes 0 to 9 print up to 10, so the width is 2. An empty
                // list gives 0.
                delegate.l(width)
            }
            11 -> {
                // Floor of 2: a value of 0 or 1 becomes 2, and 5 stays 5.
                val result = (source as Int).coerceAtLeast(2)
                delegate.l(result)
            }
            12 -> {
                source as ResultHolder
                delegate.l(source.result)
            }
            13 -> {
                // Only false is forwarded; true values are dropped.
                if (!(source as Boolean)) {
                    delegate.l(source)
                }
            }
            14 -> {
                source as ht1
                delegate.l(Credentials(source.c(PrefKeys.playlistUrl) ?: ""))
            }
            15 -> {
                val prefs = source as ht1
                val entries = SettingsMapper.readEntries(prefs)
                // Blank or whitespace-only lines are dropped, and missing text gives an empty
                // list.
                val history = prefs.c(PrefKeys.history)?.let { text ->
                    text.split("\n").filter { it.isNotBlank() }
                } ?: emptyList()
                val favouriteGroups = prefs.c(PrefKeys.favouriteGroups) ?: emptySet()
                val extraSelection = prefs.c(PrefKeys.extraSelection) ?: SettingsDefaults.extraSelection
                val pin = prefs.c(PrefKeys.pin) ?: ""
                // Any stored value other than "compact", including none, selects Full.
                val layout = if (prefs.c(PrefKeys.layout) == "compact") DisplayMode.Compact else DisplayMode.Full
                // An unknown or missing name leaves mode null instead of choosing a default.
                val mode = WindowSize.entries.firstOrNull { it.name == prefs.c(PrefKeys.mode) }
                val detail = if (prefs.c(PrefKeys.detail) == "full") LayoutDensity.Full else LayoutDensity.Compact
                val storedSize = prefs.c(PrefKeys.size)
                // A stored size that is not in allowedSizes counts as absent and falls back to 4.
                val size = if (storedSize != null && SettingsMapper.allowedSizes.contains(storedSize)) storedSize else 4
                val lastChannel = prefs.c(PrefKeys.lastChannel) ?: ""
                val lastGroup = prefs.c(PrefKeys.lastGroup) ?: ""
                val guideEnabled = prefs.c(PrefKeys.guideEnabled) ?: false
                val bufferProfile = SettingsMapper.enumOrDefault(prefs.c(PrefKeys.bufferProfile), PerformanceMode.entries, PerformanceMode.Balanced)
                val matchFrameRate = SettingsMapper.enumOrDefault(prefs.c(PrefKeys.matchFrameRate), FeatureState.entries, FeatureState.Off)
                val trackOption = prefs.c(PrefKeys.trackOption) ?: false
                val resizeMode = SettingsMapper.enumOrDefault(prefs.c(PrefKeys.resizeMode), ResizeMode.entries, ResizeMode.Fit)
                val decoderMode = SettingsMapper.enumOrDefault(prefs.c(PrefKeys.decoderMode), DecoderMode.entries, DecoderMode.Auto)
                val extraOption = prefs.c(PrefKeys.extraOption) ?: false
                val theme = SettingsMapper.enumOrDefault(prefs.c(PrefKeys.theme), ThemeMode.entries, ThemeMode.System)
                val result = Settings(
                    entries, history, favouriteGroups, extraSelection, pin, layout, mode, detail, size,
                    lastChannel, lastGroup, guideEnabled, bufferProfile, matchFrameRate, trackOption, resizeMode,
                    decoderMode, extraOption, theme
                )
                delegate.l(result)
            }
            16 -> {
                val prefs = source as ht1
                val count = prefs.c(PrefKeys.counter) ?: 0
                val timestamp = prefs.c(PrefKeys.timestamp) ?: 0L
                delegate.l(PlaybackPosition(count, timestamp))
            }
            17 -> {
                source as Credentials
                delegate.l(source.source)
            }
            else -> {
                // Any state other than ContentReady forwards null.
                val ready = (source as ContentState) as? ContentReady
                delegate.l(ready?.content?.value)
            }
        }
    }
}
