package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/** A LaunchedEffect block of the player screen: [run] on Kotlin's coroutine machinery, with the launch's continuation. */
abstract class ScreenEffect : SuspendFunction2 {
    abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? = (this::run).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

@Suppress("UNCHECKED_CAST")
private fun <T> StateHolder<*>.set(value: T) {
    (this as StateHolder<T>).value = value
}

private fun playingOf(playback: Any?): ChannelItem? = ((playback as StateHolder<*>).value as PlayerState).channel

/**
 * Three effects: a title (a message the caller hands the screen) shows as a toast; a group change
 * puts the list index on the playing channel; the view model's task progress shows as the
 * progress overlay.
 */
class StateUpdateAction(private val first: Any?, private val second: Any?, private val third: Any?, completion: Continuation<*>?) : ScreenEffect() {
    override suspend fun run() {
        when (first) {
            is String -> if (first.isNotBlank()) (second as Client).toasts.value = first
            is List<*> -> (third as IntState).value = first.indexOf(playingOf(second)).coerceAtLeast(0)
            else -> (third as StateHolder<*>).set(((first as StateHolder<*>).value as Tracker?)?.progress)
        }
    }
}

/**
 * Three effects: kind 0 sets the scrub mode the banner starts in (Scrub on a channel that can
 * seek, else Buttons); kind 20 shows the view model's messages as a toast and clears it after
 * 3 s; kind 1 gives the screen focus while no overlay shows.
 */
class EffectTask private constructor(private val kind: Int, private val flag: Boolean, private val first: Any?, private val second: Any?) : ScreenEffect() {
    constructor(flag: Boolean, first: Any?, second: Any?, completion: Continuation<*>?) : this(0, flag, first, second)
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Byte) : this(kind.toInt(), false, first, second)
    constructor(flag: Boolean, first: Any?, completion: Continuation<*>?) : this(1, flag, first, null)

    override suspend fun run() {
        when (kind) {
            0 -> (second as StateHolder<*>).set(if (flag) ScrubMode.Scrub else ScrubMode.Buttons)
            20 -> {
                val client = first as Client
                val toast = second as StateHolder<*>
                if ((toast.value as String).isEmpty()) {
                    val message = client.toasts.first { it != "" } as String
                    client.toasts.value = ""
                    toast.set(message)
                } else {
                    val typed = toast.value as String
                    kotlinx.coroutines.delay(TOAST_MS)
                    toast.set("")
                    // A typed channel number tunes its channel once the typing pauses.
                    typed.toIntOrNull()?.let { client.tuneNumber(it) }
                }
            }
            else -> if (!flag) DelayHelper.backoff(first as RetryTarget, 10, 50L)
        }
    }

    private companion object {
        const val TOAST_MS = 3000L
    }
}

/** When a list opens, its index goes to the playing channel; when the screens close, numbers and editing end. */
class ListUpdateAction(
    private val channels: List<*>, private val mode: StateHolder<*>, private val showNumbers: StateHolder<*>, private val playback: StateHolder<*>,
    private val listIndex: IntState, private val recent: StateHolder<*>, private val pendingMode: StateHolder<*>, private val editing: StateHolder<*>,
    completion: Continuation<*>?,
) : ScreenEffect() {
    override suspend fun run() {
        when (mode.value) {
            Mode.Channels -> listIndex.value = channels.indexOf(playingOf(playback)).coerceAtLeast(0)
            Mode.Recent -> listIndex.value = (recent.value as List<*>).indexOf(playingOf(playback)).coerceAtLeast(0)
            Mode.None -> {
                showNumbers.set(false)
                editing.set(false)
                pendingMode.set(Mode.None)
            }
            else -> {}
        }
    }
}

/** After the recent list changes (an edit removed a channel), its index stays within it. */
class SendWithRetry(
    private val client: Client, private val editing: StateHolder<*>, private val mode: StateHolder<*>, private val recent: StateHolder<*>,
    private val listIndex: IntState, completion: Continuation<*>?,
) : ScreenEffect() {
    override suspend fun run() {
        val size = (recent.value as List<*>).size
        if (mode.value == Mode.Recent && listIndex.value >= size) listIndex.value = (size - 1).coerceAtLeast(0)
    }
}

/** While a list is open, the selected channel is the focused one (its day shows beside the list); otherwise there is none. */
class FocusedChannelSync(
    private val client: Client, private val channels: List<*>, private val pageSize: Int, private val mode: StateHolder<*>, private val recent: StateHolder<*>,
    private val listIndex: IntState, private val playback: StateHolder<*>, completion: Continuation<*>?,
) : ScreenEffect() {
    override suspend fun run() {
        val list = when (mode.value) {
            Mode.Channels -> channels
            Mode.Recent -> recent.value as List<*>
            else -> null
        }
        val focused = list?.getOrNull(listIndex.value) as ChannelItem?
        client.selectedChannel.value = focused
    }
}

/** The list index stays within the shown channels. */
class ListScrollTask(
    private val listMode: Mode?, private val listStyle: DisplayMode, private val client: Client, private val channels: List<*>, private val listIndex: IntState,
    completion: Continuation<*>?,
) : ScreenEffect() {
    override suspend fun run() {
        if (listMode == Mode.Channels && listIndex.value >= channels.size) listIndex.value = (channels.size - 1).coerceAtLeast(0)
    }
}

/**
 * When the screens close, the list's group (the guide's listGroup) follows the playing channel:
 * the chosen group (the guide's chosenGroup) stays if it holds it, else the channel's own (all channels
 * for a favourite group); a pending channel request is dropped.
 */
class ModeWatcher(private val client: Client, private val mode: StateHolder<*>, completion: Continuation<*>?, private val kind: Byte) : ScreenEffect() {
    override suspend fun run() {
        if (mode.value != Mode.None) return
        val channel = (client.playback.value as PlayerState).channel
        if (channel != null) {
            val guide = client.repository
            val filter = guide.chosenGroup.value
            val matches = when {
                filter == "" -> true
                filter == "\u0000favourites" -> (client.settings.value as Settings).isFavourite(channel.id)
                guide.isFavouriteGroup(filter) -> false
                else -> channel.sourceId == filter
            }
            guide.listGroupFlow.value = if (matches) filter else if (guide.isFavouriteGroup(channel.sourceId)) "" else channel.sourceId
        }
        client.pendingRequest.set(null)
    }
}

/**
 * Focus on the bare player: the control bar's buttons while the menu shows without scrubbing,
 * else the screen (whose key handler is the remote's). Overlays, the exit question, the error
 * banner and open screens place their own focus.
 */
class KeyFocusTask(
    private val overlayVisible: Boolean, private val canSeek: Boolean, private val barFocus: RetryTarget, private val confirmExit: StateHolder<*>,
    private val mode: StateHolder<*>, private val playback: StateHolder<*>, private val banner: StateHolder<*>, private val scrubMode: StateHolder<*>,
    private val rootFocus: RetryTarget, completion: Continuation<*>?,
) : ScreenEffect() {
    override suspend fun run() {
        if (overlayVisible || confirmExit.value == true || (playback.value as PlayerState).error != null) return
        val onBar = mode.value == Mode.None && banner.value == BannerState.Menu && (scrubMode.value == ScrubMode.Buttons || !canSeek)
        DelayHelper.backoff(if (onBar) barFocus else rootFocus, 10, 50L)
    }
}
