// Stand-in for kotlinx.coroutines' MutableStateFlow with the setter named set; hands on to the real MutableStateFlow.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class DataSource private constructor(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    constructor(initial: Any?) : this(MutableStateFlow(initial))

    fun set(value: Any?) {
        flow.value = value
    }
}
