/*
 * Runs a pairing flow: it resumes a stored session or opens a new one, polls the remote, and
 * applies any payload the poll returns. Progress is published only through stateFlow, which
 * callers read as state. A session is saved when opened and cleared once a payload applies or the
 * poll reports expiry. Expiry leads to a fresh session opened with a restarting message.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PairingViewModel(private val remote: SetupRemote, private val store: SetupStore, private val applier: PayloadApplier) : ViewModel() {
    private val timeSource: () -> Long = { System.currentTimeMillis() }
    private val stateFlow: MutableStateFlow<SetupState> = MutableStateFlow(SetupState(63, null, null, null))
    val state: StateFlow<SetupState> = stateFlow.asStateFlow()

    init {
        // Running in viewModelScope means startup work is cancelled when the view model is
        // cleared.
        viewModelScope.launch(block = StartupTask(this, null, 0))
    }

    suspend fun applyResult(session: SavedSession, payload: String) {
        stateFlow.value = SetupState.copyOf(stateFlow.value, SetupStatus.Applying, null, 0, null, 30)
        when (val result = applier.applyPayload(payload)) {
            is Probe -> {
                // The session is cleared only after both steps, so if either throws, the session
                // stays stored for resumeOrOpen.
                store.savePayload(payload)
                withContext(Dispatchers.IO, ResultReport(remote, session.id, session.token, true, null, null))
                store.clearSession()
                stateFlow.value = SetupState.copyOf(stateFlow.value, SetupStatus.Applied, null, result.channelCount, null, 14)
            }
            is ProbeResult -> {
                // The report only carries the first 200 characters of the error
                val detail = result.message.resolve().take(200)
                withContext(Dispatchers.IO, ResultReport(remote, session.id, session.token, false, detail, null))
                // Status goes back to Waiting, so pollUntilDone keeps polling the same session
                // after a failed apply.
                val message = if (result.reachable) {
                    Strings.current().failureWithDetails() + ". " + result.message.resolve()
                } else {
                    Strings.current().failureGeneric()
                }
                stateFlow.value = SetupState.copyOf(stateFlow.value, SetupStatus.Waiting, null, 0, message, 30)
            }
            // These results leave the status at Applying and report nothing.
            NoProbe, ProbeSkipped -> Unit
        }
    }

    suspend fun resumeOrOpen() {
        val session = store.loadSession()
        if (session != null) {
            // Zero means no expiry. With expiresAt 1000, a clock of 999 resumes, while 1000 opens
            // a new session.
            val expiresAt = session.expiresAt
            // A stored session without expiry, or one not yet expired, is resumed
            if (expiresAt == 0L || expiresAt > timeSource()) {
                stateFlow.value = SetupState(56, session.id, "", null)
                pollUntilDone(session)
                return
            }
        }
        openSession(null)
    }

    suspend fun openSession(message: String?) {
        stateFlow.value = SetupState.copyOf(stateFlow.value, SetupStatus.Opening, null, 0, message, 30)
        // The message stays on the Opening state and is passed into the opened state, so a
        // restarting notice stays visible.
        when (val result = withContext(Dispatchers.IO, OpenSessionTask(remote, null, 0))) {
            is SessionOpened -> {
                val session = SavedSession(result.expiresAt, result.id, result.token)
                store.saveSession(session)
                stateFlow.value = SetupState(16, result.id, result.code, message)
                pollUntilDone(session)
            }
            is SessionUnavailable -> {
                // No polling starts here; the status stays Unreachable until openSession runs
                // again.
                stateFlow.value = SetupState.copyOf(stateFlow.value, SetupStatus.Unreachable, null, 0, null, 30)
            }
        }
    }

    suspend fun pollUntilDone(session: SavedSession) {
        while (true) {
            // The 4000 ms wait comes before every poll, including the first.
            delay(4000L)
            when (val result = withContext(Dispatchers.IO, SessionPollTask(remote, session.id, session.token, null, 3))) {
                is PollCodeUpdate -> {
                    val current = stateFlow.value
                    // A blank code keeps the current one. State is rewritten only when the code
                    // changes or is not yet shown.
                    val code = result.code.takeUnless { it.isBlank() } ?: current.code
                    if (code != current.code || !current.codeShown) {
                        stateFlow.value = SetupState.copyOf(current, null, code, 0, null, 51)
                    }
                }
                is PollPayload -> {
                    applyResult(session, result.payload)
                    // Only a successful apply ends the loop.
                    if (stateFlow.value.status == SetupStatus.Applied) return
                }
                PollExpired -> {
                    // Clearing it keeps resumeOrOpen from resuming an expired session.
                    store.clearSession()
                    break
                }
                is PollIdle -> Unit
            }
        }
        // The session expired, so a new one is opened
        openSession(Strings.current().restarting())
    }
}
