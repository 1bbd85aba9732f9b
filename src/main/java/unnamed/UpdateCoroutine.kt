package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

// The controller's update jobs. Kind 0 waits for the new source to play and ends the pending
// state. Kind 1 runs while playback is behind live: every second it moves the shown catch-up
// position on and recomputes how far behind live it is.
class UpdateCoroutine(
    @JvmField val controller: PlaybackController,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 0) {
            ControllerJob.awaitPlaying(controller)
            return
        }
        while (true) {
            delay(1000L)
            val state = controller.uiState.value as PlayerState
            val timeshift = state.timeshift
            if (timeshift.mode != PlaybackState.Live) {
                val position = controller.currentPosition() ?: timeshift.positionUtc
                if (position != null) {
                    val updated = Timeshift.copyWith(timeshift, null, position, controller.elapsedSince(position), 1)
                    controller.uiState.updateState(null, PlayerState.copy(state, false, null, null, null, null, updated, 63))
                }
            }
        }
    }
}
