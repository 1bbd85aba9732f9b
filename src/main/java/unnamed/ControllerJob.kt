package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import tv.onyx.player.MainActivity

// The controller's session jobs. Kind 16 (session, controller) follows the session's reports for
// as long as the session lives: player errors go to handleCommand, audio tracks and the video
// format into the state. Kind 17 (controller, channel) is one retry: after a pause it prepares
// the channel again where it was (live, or the catch-up position) and waits for it to play.
// Kind 18 (activity, home showing, container) is the main screen's effect: the player counts as
// visible while the home route is the current one. Composer.Empty is one of these (kind -1).
class ControllerJob(
    @JvmField val first: Any,
    @JvmField val second: Any,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : EmptyKey(), SuspendFunction2, EmptyMarker {
    @JvmField
    var third: Any? = null

    constructor(activity: MainActivity, home: Boolean, container: PlayerViewModel, completion: Continuation<*>?) :
        this(activity, home, completion, 18) {
        third = container
    }

    /** Runs as a suspend lambda (scope, continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (suspend { invoke(scope as CoroutineScope) }).startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

    suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 18) {
            (third as PlayerViewModel).playerVisible.value = second as Boolean
        } else if (kind.toInt() == 16) {
            val session = first as PlaybackTracker
            val controller = second as PlaybackController
            session.messageSink.flow.collect { message ->
                val state = controller.uiState.value as PlayerState
                when (message) {
                    is PlaybackErrorEvent -> controller.handleCommand(message.kind)
                    is AudioOptions -> controller.uiState.updateState(null, PlayerState.copy(state, false, null, message.options, null, null, null, 119))
                    is VideoOption -> controller.uiState.updateState(null, PlayerState.copy(state, false, message.format, null, null, null, null, 123))
                }
            }
        } else {
            val controller = first as PlaybackController
            val channel = second as ChannelItem
            delay(RETRY_DELAY_MS)
            val state = controller.uiState.value as PlayerState
            val position = if (state.timeshift.mode == PlaybackState.Live) null else controller.currentPosition()
            if (controller.prepare(channel, position)) {
                awaitPlaying(controller)
            }
        }
    }

    companion object {
        const val RETRY_DELAY_MS = 2000L

        /**
         * Waits until the player plays, then ends the pending state and the retry notice. A player
         * error ends the wait; the error's own report decides what follows.
         */
        suspend fun awaitPlaying(controller: PlaybackController) {
            while (true) {
                val player = controller.player.value as ExoPlayerImpl?
                if (player != null && player.playbackInfo.playbackState == 1 && player.playbackInfo.error != null) {
                    return
                }
                if (player != null && player.isPlaying()) {
                    val state = controller.uiState.value as PlayerState
                    controller.uiState.updateState(null, PlayerState.copy(state, false, null, null, null, null, null, 109))
                    return
                }
                delay(250L)
            }
        }
    }
}
