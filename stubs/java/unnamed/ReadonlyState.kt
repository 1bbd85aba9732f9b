// Stand-in for kotlinx.coroutines' ReadonlyStateFlow (asStateFlow / stateIn): a read-only view of source.
package unnamed

import kotlinx.coroutines.flow.StateFlow

class ReadonlyState(@JvmField val source: StateFlow<Any?>) : StateFlow<Any?> by source
