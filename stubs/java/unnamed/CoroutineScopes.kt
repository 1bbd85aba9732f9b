// Stand-in for kotlinx.coroutines' CoroutineScope(context) and launch(scope, context, start, block) (flag 2 = default start).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as realLaunch

object CoroutineScopes {
    @JvmStatic
    fun create(context: CoroutineContext): Scope =
        Scope(if (context[Job] != null) context else context + Job())

    /**
     * flags is ignored, so every coroutine gets launch's default start.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, block: Any, flags: Int): Job =
        scope.realLaunch(context ?: EmptyCoroutineContext, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
