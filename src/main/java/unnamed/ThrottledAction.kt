package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs [action] for requests that come in bursts: [pending] marks a request, [running] a drain in
 * progress. A drain runs the action once per round, at most once per [MIN_INTERVAL_MS] of [clock].
 */
class ThrottledAction(
    val scope: CoroutineScope,
    private val clock: () -> Long,
    private val action: () -> Unit,
) {
    val pending = AtomicBoolean(false)
    val running = AtomicBoolean(false)

    @Volatile private var lastRun = Long.MIN_VALUE / 2

    suspend fun drain() {
        try {
            while (pending.getAndSet(false)) {
                val wait = lastRun + MIN_INTERVAL_MS - clock()
                if (wait > 0L) delay(wait)
                lastRun = clock()
                action()
            }
        } finally {
            running.set(false)
        }
        // A request that came after the loop ended and before running was cleared.
        if (pending.get() && running.compareAndSet(false, true)) drain()
    }

    companion object {
        const val MIN_INTERVAL_MS = 250L
    }
}
