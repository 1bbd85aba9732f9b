package unnamed

import kotlinx.coroutines.delay

class PollingCoroutine(@JvmField val controller: PlaybackController) {

    suspend fun invokeSuspend(): Any {
        var lastPosition: Long = -1L
        // Set once the position has been seen to move
        var stableCount = 0
        var stallCount = 0

        // The first check comes one second after start.
        delay(1000L)

        while (true) {
            // Polling ends once the player is gone.
            val player = controller.player ?: return Unit
            val state = controller.state.value as PlayerState
            val playback = state.playback

            // Stalls are counted only during active, error-free, unpaused playback with no seek in
            // progress. Otherwise the baseline is refreshed and the stall count is reset.
            if (!state.isLoading && state.error == null && state.warning == null
                && playback.status != PlaybackStatus.Paused && !controller.isSeeking) {
                val engine = player.engine
                val position: Long
                if (engine != null) {
                    engine.syncState()
                    position = engine.progress?.positionMs ?: 0L
                } else {
                    position = 0L
                }
                // The first sample only sets the baseline.
                if (lastPosition < 0L) {
                    lastPosition = position
                } else if (position == lastPosition) {
                    // Restart after seven ticks without progress
                    if (stableCount != 0 && ++stallCount >= 7) {
                        // Without a channel, polling stops without a restart.
                        val channel = state.channel ?: return Unit
                        // Live playback restarts with no position, and other playback resumes at
                        // the current position. Polling ends after one restart.
                        controller.restart(channel, if (playback.status == PlaybackStatus.Live) null else controller.currentPosition())
                        return Unit
                    }
                } else {
                    lastPosition = position
                    stableCount = 1
                    stallCount = 0
                }
            } else {
                val engine = player.engine
                if (engine != null) {
                    engine.syncState()
                    lastPosition = engine.progress?.positionMs ?: 0L
                } else {
                    lastPosition = 0L
                }
                stallCount = 0
            }

            delay(1000L)
        }
    }
}
