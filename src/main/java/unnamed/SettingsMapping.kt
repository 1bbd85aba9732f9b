package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** One part of the settings: [settings] mapped by StageDispatcher's stage kind + 3. */
class SettingsMapping(@JvmField val settings: Flow<Any?>, @JvmField val kind: Byte) : ValueFlow {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        settings.collect(StageDispatcher(collector, (kind + 3).toByte()))
}
