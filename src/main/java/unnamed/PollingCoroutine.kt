package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

// Launched by PlaybackController.prepare as a suspend lambda: (controller, completion).
class PollingCoroutine(@JvmField val controller: PlaybackController, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var lastPosition: Long = -1L
        // Set once the position has been seen to move
        var stableCount = 0
        var stallCount = 0

        // The first check comes one second after start.
        delay(1000L)

        while (true) {
            // Polling ends once the player is gone.
            val player = controller.player.value as ExoPlayerImpl? ?: return
            val state = controller.uiState.value as PlayerState
            val playback = state.timeshift

            // Stalls are counted only during active, error-free, unpaused playback while the
            // controller is not released. Otherwise the baseline is refreshed and the stall count
            // is reset.
            if (!state.pending && state.error == null && state.retries == null
                && playback.mode != PlaybackState.Paused && !controller.suspended) {
                val position = player.getCurrentPosition()
                // The first sample only sets the baseline.
                if (lastPosition < 0L) {
                    lastPosition = position
                } else if (position == lastPosition) {
                    // Restart after seven ticks without progress
                    if (stableCount != 0 && ++stallCount >= 7) {
                        // Without a channel, polling stops without a restart.
                        val channel = state.channel ?: return
                        // Live playback restarts with no position, and other playback resumes at
                        // the current position. Polling ends after one restart.
                        controller.startPlayback(channel, if (playback.mode == PlaybackState.Live) null else controller.currentPosition())
                        return
                    }
                } else {
                    lastPosition = position
                    stableCount = 1
                    stallCount = 0
                }
            } else {
                lastPosition = player.getCurrentPosition()
                stallCount = 0
            }

            delay(1000L)
        }
    }
}
