package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

// PlaybackController.loadMedia's job: puts the channel first in the recents and starts it live. A
// tune that is not an automatic start waits briefly first, so that quick channel steps (each
// loadMedia cancels the job before) start only the last channel.
class LoadCoroutine(
    @JvmField val autoPlay: Boolean,
    @JvmField val controller: PlaybackController,
    @JvmField val channel: ChannelItem,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!autoPlay) {
            delay(ZAP_DELAY_MS)
        }
        controller.removeFromHistory(channel)
        controller.startPlayback(channel, null)
    }

    companion object {
        const val ZAP_DELAY_MS = 400L
    }
}
