/*
 * Derives the screen's state flows from the playlist load, the selected group, the settings and
 * the guide repository, and builds edited copies of Settings. channelsOf is the shared filter the
 * other functions pass their load through. Every flow is started eagerly in the caller's scope, so
 * its value stays current before the screen collects it. Most are seeded from the inputs' current
 * values.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/** The screen view model's derived flows and settings edits. A group id "" is all channels; "\u0000favourites" the favourites. */
object ClientFlows {
    /**
     * Group id that selects the favourites in channelsOf. groupIds does not add it itself.
     */
    private const val FAVOURITES = "\u0000favourites"

    /**
     * The initial value is filtered synchronously from the inputs' current values, so a reader
     * never sees an unfiltered list before combine first emits.
     */
    @JvmStatic
    fun groupChannels(load: StateFlow<*>, group: StateFlow<*>, settings: StateFlow<*>, scope: CoroutineScope): StateFlow<List<ChannelItem>> =
        combine(load, group, settings) { loaded, groupId, stored -> channelsOf(loaded, groupId as String, stored as Settings) }
            .stateIn(scope, SharingStarted.Eagerly, channelsOf(load.value, group.value as String, settings.value as Settings))

    /** The screen's load: the selected group's channels, with the groups the guide repository shows. */
    @JvmStatic
    fun groupLoad(load: StateFlow<*>, group: StateFlow<*>, settings: StateFlow<*>, groups: StateFlow<List<GroupInfo>>, scope: CoroutineScope): StateFlow<Any?> =
        combine(load, group, settings, groups) { loaded, groupId, stored, shown -> inGroup(loaded, groupId as String, stored as Settings, shown) }
            .stateIn(scope, SharingStarted.Eagerly, inGroup(load.value, group.value as String, settings.value as Settings, groups.value))

    /**
     * Only a Loaded load is rewritten, with its channels replaced by the group's and its groups by
     * the shown list. Any other load state passes through unchanged.
     */
    private fun inGroup(load: Any?, group: String, settings: Settings, groups: List<GroupInfo>): Any? =
        if (load is Loaded) load.copy(value = load.value.copy(channels = channelsOf(load, group, settings), groups = groups)) else load

    /**
     * The first of all loaded channels, or null while nothing is loaded or the list is empty.
     */
    @JvmStatic
    fun firstChannel(load: StateFlow<*>, scope: CoroutineScope): StateFlow<ChannelItem?> =
        load.map { channelsOf(it, "", null).firstOrNull() }.stateIn(scope, SharingStarted.Eagerly, channelsOf(load.value, "", null).firstOrNull())

    @JvmStatic
    fun channelsOf(load: Any?, group: String, settings: Settings?): List<ChannelItem> {
        // A load that is not Loaded, or has no channels, gives an empty list, so every group
        // filters to empty.
        val channels = (load as? Loaded)?.value?.channels.orEmpty()
        return when (group) {
            "" -> channels
            // With null settings, as firstChannel and editorState pass, no channel counts as a
            // favourite.
            FAVOURITES -> channels.filter { settings?.isFavourite(it.id) == true }
            else -> channels.filter { it.sourceId == group }
        }
    }

    /**
     * "" comes first, then the loaded group ids in order, with any "" dropped so that all channels
     * appear once. For example, groups a, "", b give ["", "a", "b"], which Client.stepGroup wraps
     * around.
     */
    @JvmStatic
    fun groupIds(load: Any?): List<String> = listOf("") + (load as? Loaded)?.value?.groups.orEmpty().map { it.id }.filter { it != "" }

    /**
     * The id is removed when present and added when absent. For example, entries [x] with id x
     * give an empty list, and with id y they give [x, y].
     */
    @JvmStatic
    fun toggleFavourite(settings: Settings, id: String): Settings =
        settings.copy(entries = if (id in settings.entries) settings.entries - id else settings.entries + id)

    @JvmStatic
    fun withUiMode(settings: Settings, mode: WindowSize): Settings = settings.copy(mode = mode)

    // ---- Channel list, guide and favourites. ----

    @JvmStatic
    fun favouriteCount(settings: StateFlow<*>, scope: CoroutineScope): StateFlow<Int> =
        settings.map { (it as Settings).entries.size }.stateIn(scope, SharingStarted.Eagerly, 0)

    /**
     * Unlike groupChannels, this starts from empty lists until combine's first emission.
     */
    @JvmStatic
    fun editorState(load: StateFlow<*>, settings: StateFlow<*>, scope: CoroutineScope): StateFlow<EditorState> =
        combine(load, settings) { loaded, stored -> EditorState(channelsOf(loaded, "", null), (stored as Settings).entries.toSet()) }
            .stateIn(scope, SharingStarted.Eagerly, EditorState(emptyList(), emptySet()))

    /**
     * Now and next of every loaded channel; read again once the range fetch the read started has
     * stored its days, and every minute.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun nowNext(repository: GuideRepository, load: StateFlow<*>, scope: CoroutineScope): StateFlow<Map<String, NowNext>> =
        load.transformLatest { loaded ->
            val channels = channelsOf(loaded, "", null)
            // The loop ends only when transformLatest cancels it because a new load arrived.
            while (true) {
                emit(repository.loadNowNext(channels, repository.now()))
                // A null rangeJob means nothing to wait for. Otherwise join suspends until that
                // fetch finishes, so the next read sees the days it stored.
                repository.rangeJob?.join()
                emit(repository.loadNowNext(channels, repository.now()))
                // Re-reading every 60 s rolls now and next over as programmes end.
                delay(60_000L)
            }
        }.stateIn(scope, SharingStarted.Eagerly, emptyMap())

    /** Today's programmes of the selected channel, else of the playing one. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun daySchedule(repository: GuideRepository, selected: StateFlow<*>, playback: StateFlow<*>, scope: CoroutineScope): StateFlow<List<Programme>> =
        combine(selected, playback) { chosen, state -> (chosen ?: (state as PlayerState).channel) as ChannelItem? }
            .distinctUntilChanged()
            .transformLatest { channel ->
                if (channel == null) {
                    // With no selected and no playing channel, the schedule is empty.
                    emit(emptyList())
                } else {
                    // single() throws unless loadSchedule returns exactly one entry for the
                    // one-channel list. distinctUntilChanged above keeps playback updates that
                    // leave the channel unchanged from restarting this read.
                    emit(repository.loadSchedule(listOf(channel), DayOffset.Today).single().programmes)
                    // After the pending range fetch stores its days, the same day is read again.
                    repository.rangeJob?.join()
                    emit(repository.loadSchedule(listOf(channel), DayOffset.Today).single().programmes)
                }
            }.stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Sets the pair with a null description at once, so the guide shows the programme immediately.
     * The launched read then replaces it with the description.
     */
    @JvmStatic
    fun loadDetail(repository: GuideRepository, programme: Programme, target: MutableStateFlow<Any?>, scope: CoroutineScope) {
        target.value = Pair(programme, null)
        scope.launch { target.value = Pair(programme, repository.programmeDetail(programme)) }
    }
}
