package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs one of two suspending steps on [focusRequester], chosen by [variant]. */
class DelayedRetryTask(
    private val focusRequester: RetryTarget,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (variant) {
            // Variants 1, 3 and 6 back off; every other value, including 0, waits one tick.
            1.toByte(), 3.toByte(), 6.toByte() -> DelayHelper.backoff(focusRequester, 40, 50L)
            else -> DelayHelper.awaitTick(focusRequester, 1)
        }
    }
}
