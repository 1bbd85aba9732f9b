package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [upstream] mapped by StageDispatcher's stage kind − 1 (the merged Flow.map classes). */
class MappedFlow(@JvmField val upstream: Flow<Any?>, @JvmField val kind: Int) : ValueFlow {
    constructor(upstream: Flow<Any?>, kind: Byte) : this(upstream, kind.toInt())

    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect(StageDispatcher(collector, (kind - 1).toByte()))
}
