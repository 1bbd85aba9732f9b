package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The session's state: resuming, resumed (with its token, if one is stored) or failed. */
sealed interface SessionState

object ResumingState : SessionState

data class ResumedState(val token: String?) : SessionState

data class ErrorState(val error: Throwable) : SessionState

/**
 * Resumes the app session from the session store when it is created; MainActivity retries a
 * failed resume (dispatch(SessionAction)) when the app comes back ten minutes after it.
 */
class SessionViewModel(private val store: SessionStore, @JvmField val clock: SessionClock) : ViewModel() {
    @JvmField var restored = false
    @JvmField var lastResumeTime: Long? = null
    @JvmField val state = StateCell(ResumingState)

    init {
        resume()
    }

    fun dispatch(action: SessionAction) {
        action.run()
    }

    fun resume() {
        lastResumeTime = clock.now()
        state.value = ResumingState
        viewModelScope.launch {
            state.value = try {
                ResumedState(store.token).also { restored = true }
            } catch (e: RuntimeException) {
                ErrorState(e)
            }
        }
    }
}

/** The session view model's actions; kind 0 retries the resume. */
class SessionAction(private val viewModel: SessionViewModel, private val kind: Byte) : Runnable {
    override fun run() {
        viewModel.resume()
    }
}

/** The wall clock in epoch ms. */
fun interface SessionClock {
    fun now(): Long
}
