package unnamed

import unnamed.LongState as MutableLongState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun pollPlaybackPosition(
    disabled: Boolean,
    holder: PlayerHolder,
    overlayState: MutableStateFlow<OverlayState>,
    panelState: MutableStateFlow<PanelType>,
    positionSeconds: MutableLongState,
) {
    // Checked once before the loop, so later changes to these values do not stop polling.
    if (overlayState.value == OverlayState.Hidden || panelState.value != PanelType.None || disabled) {
        return
    }
    while (true) {
        // Milliseconds are truncated to whole seconds, e.g. 125999 gives 125, and refreshed until
        // cancellation.
        positionSeconds.longValue = holder.player.currentPosition / 1000L
        delay(2000L)
    }
}
