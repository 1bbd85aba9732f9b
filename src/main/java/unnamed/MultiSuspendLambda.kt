package unnamed

import kotlin.coroutines.Continuation
import tv.onyx.player.App

class MultiSuspendLambda(
    val invoked: Any,
    val variant: Int,
) : suspend (Any?) -> Any? {
    /** The merged lambda's constructor form (App): receiver, completion, variant. */
    constructor(invoked: Any, completion: Continuation<*>?, variant: Byte) : this(invoked, variant.toInt())

    /**
     * The variant picks the branch, and each branch casts invoked to its own type, so a mismatched
     * pair throws ClassCastException.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (variant) {
        0 -> {
            val app = invoked as App
            (appGraph(app).component as AppComponent).startupTask()
            val task = (appGraph(app).component as AppComponent).startupTask()
            val block = StartupTaskBlock(task, 5)
            (appGraph(app).component as AppComponent).startupTask()
            (runTask(block) as TaskResult).value
        }
        // The other variants of the merged group had no callers and named classes that exist nowhere.
        else -> throw IllegalArgumentException("variant $variant")
    }

}
