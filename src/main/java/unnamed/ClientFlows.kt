package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The screen view model's derived flows and settings edits. A group id "" is all channels; "\u0000favourites" the favourites. */
object ClientFlows {
    private const val FAVOURITES = "\u0000favourites"

    @JvmStatic
    fun groupChannels(load: StateFlow<*>, group: StateFlow<*>, settings: StateFlow<*>, scope: CoroutineScope): StateFlow<List<ChannelItem>> =
        combine(load, group, settings) { l, g, s -> channelsOf(l, g as String, s as Settings) }
            .stateIn(scope, SharingStarted.Eagerly, channelsOf(load.value, group.value as String, settings.value as Settings))

    @JvmStatic
    fun firstChannel(load: StateFlow<*>, scope: CoroutineScope): StateFlow<ChannelItem?> =
        load.map { channelsOf(it, "", null).firstOrNull() }.stateIn(scope, SharingStarted.Eagerly, channelsOf(load.value, "", null).firstOrNull())

    private fun channelsOf(load: Any?, group: String, settings: Settings?): List<ChannelItem> {
        val channels = (load as? Loaded)?.value?.channels.orEmpty()
        return when (group) {
            "" -> channels
            FAVOURITES -> channels.filter { settings?.isFavourite(it.id) == true }
            else -> channels.filter { it.sourceId == group }
        }
    }

    @JvmStatic
    fun groupIds(load: Any?): List<String> = listOf("") + (load as? Loaded)?.value?.groups.orEmpty().map { it.id }.filter { it != "" }

    @JvmStatic
    fun toggleFavourite(settings: Settings, id: String): Settings =
        settings.copy(entries = if (id in settings.entries) settings.entries - id else settings.entries + id)

    @JvmStatic
    fun withUiMode(settings: Settings, mode: WindowSize): Settings = settings.copy(mode = mode)
}
