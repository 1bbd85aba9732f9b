/*
 * Turns one pointer drag into discrete step callbacks. After the first down it adds up movement
 * along one axis, and each time that total reaches the threshold from leftState for the current
 * layout size, it calls the function in rightState with the step's direction. Both functions are
 * read from their flows on every event, so swapping either one takes effect during a drag.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.abs

class BitrateTracker(
    private val leftState: MutableStateFlow<(IntSize) -> Float>,
    private val rightState: MutableStateFlow<(Boolean) -> Unit>,
) {
    /**
     * Carries leftover movement between events of one drag and is reset at each new down.
     */
    private var accumulated = 0f

    suspend fun track(scope: AwaitPointerEventScope, direction: Boolean) {
        val first = scope.awaitFirstDown()
        accumulated = 0f
        var change = scope.awaitDragOrCancellation(first.id)
        // Every time the drag covers the threshold distance, one step is reported
        while (change != null && !change.changedToUpIgnoreConsumed()) {
            val delta = change.positionChange()
            accumulated += if (direction) delta.y else delta.x
            // A threshold of 1 or less turns stepping off while movement keeps adding up.
            val threshold = leftState.value(scope.size).takeIf { it > 1f }
            if (threshold != null) {
                // With threshold 40 and accumulated -95, this gives two steps with goingRight true
                // and leaves -15 for later events.
                while (abs(accumulated) >= threshold) {
                    // Negative movement (up or left) counts as goingRight.
                    val goingRight = accumulated < 0f
                    accumulated += if (goingRight) threshold else -threshold
                    rightState.value(goingRight)
                    change.consume()
                }
            }
            change = scope.awaitDragOrCancellation(first.id)
        }
    }
}
