package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/** The start's resume of the last channel. */
object AutoResume {
    /**
     * Waits at most [timeoutMs] for a loaded playlist holding the [snapshot]'s channel, then
     * [start]s it ([onResumed]) or, when it may not start (locked), calls [onLocked].
     */
    suspend fun await(
        snapshot: LastSelection?,
        status: Flow<LoadState>,
        start: (ChannelItem) -> Boolean,
        onResumed: () -> Unit,
        onLocked: () -> Unit,
        timeoutMs: Long,
    ) {
        if (snapshot == null || snapshot.channelId.isBlank()) return
        val channels = withTimeoutOrNull(timeoutMs) { (status.first { it is Loaded } as Loaded).value.channels } ?: return
        val channel = channels.firstOrNull { it.id == snapshot.channelId } ?: return
        if (start(channel)) onResumed() else onLocked()
    }
}

/** Kind 0: tunes the container's player to a channel unless it is locked (false then). */
class AutoResumeStarter(@JvmField val viewModel: PlayerViewModel, @JvmField val kind: Int) : (ChannelItem) -> Boolean {
    override fun invoke(channel: ChannelItem): Boolean {
        if (viewModel.isLocked(channel)) return false
        viewModel.playbackController.loadMedia(channel, true)
        return true
    }
}
