/*
 * A flow collector that turns each value it receives according to a fixed stage byte and passes
 * the result to a downstream collector. There are eighteen numbered stages plus a fallback. They
 * build Credentials, Settings or PlaybackPosition objects from DataStore Preferences, pick single
 * fields out of those objects, unwrap DataStore states or filter values. Each stage casts its
 * input to the type it expects, so an upstream flow of the wrong type fails inside emit with a
 * ClassCastException. The stage is set in the constructor and cannot change, so one instance
 * applies the same mapping to every emission.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every value it receives according to [stage] and forwards the result to [delegate].
 */
class StageDispatcher(
    @JvmField val delegate: FlowCollector<Any?>,
    @JvmField val stage: Byte
) : FlowCollector<Any?> {
    /**
     * Each call forwards at most one value and suspends until delegate.emit returns. Stages 9 and
     * 13 may forward nothing at all.
     */
    override suspend fun emit(source: Any?) {
        when (stage.toInt()) {
            0 -> {
                source as ResultHolder
                // Emits null when result itself is null, and otherwise emits the value inside it.
                delegate.emit(source.result?.value)
            }
            1 -> {
                source as Credentials
                delegate.emit(source.source)
            }
            2 -> {
                source as Credentials
                // Stages 2 and 3 ignore the content of the value and emit true for each value of
                // the expected type, so downstream only learns that a value arrived.
                delegate.emit(true)
            }
            3 -> {
                source as Settings
                delegate.emit(true)
            }
            4 -> {
                source as Settings
                delegate.emit(source.entries)
            }
            5 -> {
                source as Settings
                delegate.emit(source.guideEnabled)
            }
            6 -> {
                source as Settings
                delegate.emit(source.history)
            }
            7 -> {
                source as Settings
                delegate.emit(source.favouriteGroups)
            }
            8 -> {
                // Only two state types get through: ReadException rethrows its readException to the
                // collector, and Data forwards its value. The other three types end in an
                // IllegalStateException.
                val value = when (val state = source as DataStoreState) {
                    is ReadException -> throw state.readException
                    is Data -> state.value
                    is UnInitialized, is Final, is NoData -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                delegate.emit(value)
            }
            9 -> {
                // Null values are dropped here rather than forwarded.
                if (source != null) {
                    delegate.emit(source)
                }
            }
            10 -> {
                // Number of digits needed to print the largest 1-based entry number.
                val width = (source as List<*>).maxOfOrNull { ((it as ResultEntry).index + 1).toString().length } ?: 0
                // For example, indices 0 to 9 become entry numbers 1 to 10, the longest is "10",
                // so the width is 2. An empty list gives 0.
                delegate.emit(width)
            }
            11 -> {
                // Raises the value to a minimum of 2. For example, 0 or 1 becomes 2, while 5
                // passes through unchanged.
                val result = (source as Int).coerceAtLeast(2)
                delegate.emit(result)
            }
            12 -> {
                source as ResultHolder
                delegate.emit(source.result)
            }
            13 -> {
                // Only false is forwarded. Every true value is swallowed.
                if (!(source as Boolean)) {
                    delegate.emit(source)
                }
            }
            14 -> {
                source as Preferences
                // A missing playlistUrl key gives Credentials built with an empty string.
                delegate.emit(Credentials(source.get(PrefKeys.playlistUrl) ?: ""))
            }
            15 -> {
                val prefs = source as Preferences
                val entries = SettingsMapper.readEntries(prefs)
                // History is stored as one newline-separated string, and blank lines are dropped,
                // so "a\n\nb" becomes [a, b]. A missing key gives an empty list.
                val history = prefs.get(PrefKeys.history)?.let { text ->
                    text.split("\n").filter { it.isNotBlank() }
                } ?: emptyList()
                val favouriteGroups = prefs.get(PrefKeys.favouriteGroups) ?: emptySet()
                val extraSelection = prefs.get(PrefKeys.extraSelection) ?: SettingsDefaults.extraSelection
                val pin = prefs.get(PrefKeys.pin) ?: ""
                // Any stored layout other than "compact", including a missing one, gives Full.
                // Detail works the other way round: only "full" gives Full, and everything else
                // gives Compact.
                val layout = if (prefs.get(PrefKeys.layout) == "compact") DisplayMode.Compact else DisplayMode.Full
                // Mode stays null when the key is missing or when its text matches no WindowSize
                // name exactly.
                val mode = WindowSize.entries.firstOrNull { it.name == prefs.get(PrefKeys.mode) }
                val detail = if (prefs.get(PrefKeys.detail) == "full") LayoutDensity.Full else LayoutDensity.Compact
                val storedSize = prefs.get(PrefKeys.size)
                // Size falls back to 4 when the key is missing or the stored number is not in
                // allowedSizes.
                val size = if (storedSize != null && SettingsMapper.allowedSizes.contains(storedSize)) storedSize else 4
                val lastChannel = prefs.get(PrefKeys.lastChannel) ?: ""
                val lastGroup = prefs.get(PrefKeys.lastGroup) ?: ""
                val guideEnabled = prefs.get(PrefKeys.guideEnabled) ?: false
                val bufferProfile = SettingsMapper.enumOrDefault(prefs.get(PrefKeys.bufferProfile), PerformanceMode.entries, PerformanceMode.Balanced)
                val matchFrameRate = SettingsMapper.enumOrDefault(prefs.get(PrefKeys.matchFrameRate), FeatureState.entries, FeatureState.Off)
                val trackOption = prefs.get(PrefKeys.trackOption) ?: false
                val resizeMode = SettingsMapper.enumOrDefault(prefs.get(PrefKeys.resizeMode), ResizeMode.entries, ResizeMode.Fit)
                val decoderMode = SettingsMapper.enumOrDefault(prefs.get(PrefKeys.decoderMode), DecoderMode.entries, DecoderMode.Auto)
                val extraOption = prefs.get(PrefKeys.extraOption) ?: false
                val theme = SettingsMapper.enumOrDefault(prefs.get(PrefKeys.theme), ThemeMode.entries, ThemeMode.System)
                // The arguments are positional, so their order must match the Settings
                // constructor's parameter order.
                val result = Settings(
                    entries, history, favouriteGroups, extraSelection, pin, layout, mode, detail, size,
                    lastChannel, lastGroup, guideEnabled, bufferProfile, matchFrameRate, trackOption, resizeMode,
                    decoderMode, extraOption, theme
                )
                delegate.emit(result)
            }
            16 -> {
                val prefs = source as Preferences
                // Missing keys default to a count of 0 and a timestamp of 0L.
                val count = prefs.get(PrefKeys.counter) ?: 0
                val timestamp = prefs.get(PrefKeys.timestamp) ?: 0L
                delegate.emit(PlaybackPosition(count, timestamp))
            }
            17 -> {
                source as Credentials
                delegate.emit(source.source)
            }
            else -> {
                // Any ContentState that is not ContentReady leads to a null emission, and so does
                // a ready state whose content is null.
                val ready = (source as ContentState) as? ContentReady
                delegate.emit(ready?.content?.value)
            }
        }
    }
}
