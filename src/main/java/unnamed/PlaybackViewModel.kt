package unnamed

import androidx.lifecycle.ViewModel

/**
 * The activity's playback view model: ContinuationLambda (kind 4) starts its work once, when the
 * gate allows it ([started] marks that it did).
 */
class PlaybackViewModel(@JvmField val container: PlayerViewModel) : ViewModel() {
    @JvmField var started = false
}
