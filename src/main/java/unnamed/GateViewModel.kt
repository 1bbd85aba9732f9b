package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The entitlement gate of the main screen. MainActivity sets its status to OnlineState or
 * OfflineState at each start unless a verdict is settled; OnlineState runs the licence check.
 */
class GateViewModel(
    private val cache: EntitlementCache,
    private val handler: EntitlementHandler,
    private val controller: GateController,
    private val updates: UpdateService,
    @JvmField val policy: GatePolicy,
) : ViewModel() {
    /** A GateState. */
    @JvmField
    val status: StateCell = cache.status

    init {
        cache.lapse(System.currentTimeMillis() / 1000)
        viewModelScope.launch {
            status.collect { if (it === OnlineState) check() }
        }
    }

    /** Asks the gate server again, when the policy allows it. */
    fun requestPermission() {
        status.value = if (policy.isAllowed()) OnlineState else OfflineState
    }

    private suspend fun check() {
        val state = handler.launch()
        status.value = state
        if (state is SettledState) controller.settle(state, updates)
    }
}

/** This process's gate status (a cell the container keeps), so a new GateViewModel keeps a settled verdict. */
class EntitlementCache(@JvmField val status: StateCell) {
    /** An open verdict lapses at its expiry (epoch s): the gate asks again. */
    fun lapse(now: Long) {
        val state = status.value
        if (state is GateOpen && now >= state.expiresAt) status.updateState(state, OnlineState)
    }
}

/**
 * What follows a verdict: tells the container whether the gate passed and, only when it is open
 * and the last check is old enough, asks for a newer build.
 */
class GateController(
    private val gateConfig: GateConfig,
    private val appCache: AppCache,
    // ModuleFactory hands the session store on; the gate reads nothing from it.
    @Suppress("unused") private val sessionStore: Any?,
    private val setGatePassed: (Boolean) -> Unit,
    private val markUpdateChecked: (Long) -> Unit,
) {
    suspend fun settle(state: SettledState, updates: UpdateService) {
        val open = state is GateOpen
        setGatePassed(open)
        if (!open) {
            updates.release.value = null
            return
        }
        val base = gateConfig.baseUrl() ?: return
        val now = System.currentTimeMillis()
        if (now - appCache.lastUpdateCheck < GateConfig.UPDATE_INTERVAL_MS) return
        updates.refresh(base)
        markUpdateChecked(now)
    }
}
