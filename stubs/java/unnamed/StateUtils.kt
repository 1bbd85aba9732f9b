// Stand-in for kotlinx.coroutines' asStateFlow and stateIn(scope, started, initial).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

object StateUtils {
    @JvmStatic
    fun readOnly(state: MutableStateFlow<Any?>): ReadonlyState = ReadonlyState(state.asStateFlow())

    @JvmStatic
    fun stateIn(flow: Flow<Any?>, scope: CoroutineScope, started: SharingMode, initial: Any?): ReadonlyState =
        ReadonlyState(flow.stateIn(scope, started, initial))
}
