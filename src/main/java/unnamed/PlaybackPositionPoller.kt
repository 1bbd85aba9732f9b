/*
 * Keeps a seconds count of the player's position fresh while the banner shows and no panel is
 * open, and PositionPoller runs it as a screen effect. The loop never returns on its own, so it
 * ends only when its coroutine is cancelled at the delay.
 */
package unnamed

import unnamed.LongState as MutableLongState
import unnamed.BannerState as OverlayState
import unnamed.Client as PlayerHolder
import unnamed.Mode as PanelType
import unnamed.StateHolder as MutableStateFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

internal suspend fun pollPlaybackPosition(
    disabled: Boolean,
    holder: PlayerHolder,
    overlayState: MutableStateFlow<OverlayState>,
    panelState: MutableStateFlow<PanelType>,
    positionSeconds: MutableLongState,
) {
    // Checked once, at start: a later hide or an opened panel does not stop the loop.
    if (overlayState.value == OverlayState.Hidden || panelState.value != PanelType.None || disabled) {
        return
    }
    while (true) {
        // Whole seconds, rounded down: 65432 ms gives 65.
        positionSeconds.longValue = holder.player.currentPosition / 1000L
        delay(2000L)
    }
}

/** The poll as the player screen launches it. */
class PositionPoller(
    private val disabled: Boolean,
    private val holder: PlayerHolder,
    private val overlayState: MutableStateFlow<OverlayState>,
    private val panelState: MutableStateFlow<PanelType>,
    private val positionSeconds: MutableLongState,
    completion: Continuation<*>?,
) : ScreenEffect() {
    override suspend fun run() = pollPlaybackPosition(disabled, holder, overlayState, panelState, positionSeconds)
}
