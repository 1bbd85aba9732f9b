// Stand-in for the merged CoroutineExceptionHandler { } lambdas (kind 0: log the failure and keep the scope alive).
package unnamed

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ScopeErrorHandler(key: HandlerKeys, private val kind: Byte) :
    AbstractCoroutineContextElement(key.key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("App", "uncaught in app scope", exception)
    }
}
