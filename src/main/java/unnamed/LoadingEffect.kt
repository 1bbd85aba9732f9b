package unnamed

import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The main screen's loading effect, run at each launch (MainActivity.launchCounter): the screen
 * counts as loading for a moment, and the release card waits until it is over.
 */
class LoadingEffect(@JvmField val loading: StateHolder<Boolean>, completion: Continuation<*>?, @JvmField val kind: Byte) : SuspendFunction2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

    private suspend fun run() {
        loading.value = true
        try {
            delay(LOADING_MS)
        } finally {
            loading.value = false
        }
    }

    companion object {
        const val LOADING_MS = 1500L
    }
}
