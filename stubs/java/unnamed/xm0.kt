// Stand-in for kotlinx.coroutines' FlowCollector (l = emit); it is a real FlowCollector.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface xm0<in T> : FlowCollector<T> {
    suspend fun l(value: T)

    override suspend fun emit(value: T) = l(value)
}
