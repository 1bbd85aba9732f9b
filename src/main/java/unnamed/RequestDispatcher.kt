package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RequestDispatcher(
    private val source: EventSink,
    private val request: PendingEvent,
    private val target: EventTarget,
    private val mode: Byte
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val setsPrimary = mode.toInt() == 0
        // The event is emitted only after the emit delay, and recorded on the target only after
        // emitting.
        delay(EventTimings.emitDelay)
        source.emit(request)
        // Mode 0 records the event in the primary slot, any other mode in the secondary one
        if (setsPrimary) {
            target.primaryEvent = request
        } else {
            target.secondaryEvent = request
        }
    }
}
