// Stand-in for kotlinx.coroutines' StateFlowImpl (MutableStateFlow and its updateState); hands on to the real MutableStateFlow.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StateCell private constructor(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    constructor(initial: Any?) : this(MutableStateFlow(initial))

    /** With expected null sets update; else sets it only while the value equals expected. */
    fun updateState(expected: Any?, update: Any?): Boolean {
        if (expected == null) {
            flow.value = update
            return true
        }
        return flow.compareAndSet(expected, update)
    }
}
