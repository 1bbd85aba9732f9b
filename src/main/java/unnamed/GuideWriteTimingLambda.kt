/*
 * Writes the channel-day guide data into the repository's store on the IO dispatcher, then calls
 * onGuideWritten and returns true. When TimingLog is enabled, the same write is bracketed by
 * elapsed-realtime readings, and its duration is logged with the channel-day count.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuideWriteTimingLambda(
    val repository: GuideRepository,
    val days: ChannelDays,
    val cache: HashMap<String, Any>,
    val pendingEntries: LinkedHashMap<String, Any>,
) {
    suspend operator fun invoke(): Boolean {
        if (!TimingLog.enabled()) {
            withContext<Any?>(
                Dispatchers.IO,
                EpgInsertSuspendLambda(
                    days.data,
                    repository.store,
                    cache,
                    repository.now(),
                    pendingEntries,
                    null,
                ),
            )
            // This runs only after withContext returns, so the repository is notified once the
            // write has finished.
            repository.onGuideWritten()
            return true
        }
        val dbStart = SystemClock.elapsedRealtimeNanos()
        withContext<Any?>(
            Dispatchers.IO,
            EpgInsertSuspendLambda(
                days.data,
                repository.store,
                cache,
                repository.now(),
                pendingEntries,
                null,
            ),
        )
        // Nanoseconds divided by 1000 give microseconds; for example, a 2,500,000 ns write is
        // logged as 2500.
        val dbWriteMicros = (SystemClock.elapsedRealtimeNanos() - dbStart) / 1000
        TimingLog.log(dbWriteMicros, "guide write", "${days.data.size} channel-days")
        repository.onGuideWritten()
        return true
    }
}
