// Stand-in for a merged holder: Compose's materializeModifier (also of a ModifierChain) and border, the focus-request steps, and Media3's Log.w.
package unnamed

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

object DelayHelper {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = modifier

    @JvmStatic
    fun materialize(composer: Composer, modifier: ModifierChain): Modifier = modifier as Modifier

    @JvmStatic
    fun decorate(modifier: Modifier, width: Float, color: Long, shape: ShapeSpec): Modifier = modifier

    /** Requests focus until it is granted, at most [tries] times, [pauseMs] apart. */
    @JvmStatic
    suspend fun backoff(target: RetryTarget, tries: Int, pauseMs: Long) {
        repeat(tries) {
            if (target.requestFocus()) return
            delay(pauseMs)
        }
    }

    /** Requests focus after [ticks] turns of the main loop. */
    @JvmStatic
    suspend fun awaitTick(target: RetryTarget, ticks: Int) {
        repeat(ticks) { yield() }
        target.requestFocus()
    }

    @JvmStatic
    fun s0(tag: String, message: String) {
        Log.w(tag, message)
    }
}
