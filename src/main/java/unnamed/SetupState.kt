package unnamed

/** Where set-up from a phone stands. */
enum class SetupStatus { Opening, Waiting, Applying, Applied, Unreachable }

/**
 * The pairing screen's state: the session and its code (codeShown once a code was published for
 * it), the applied channel count and a message.
 */
data class SetupState(
    val status: SetupStatus = SetupStatus.Opening,
    val sessionId: String? = null,
    val code: String? = null,
    val codeShown: Boolean = false,
    val count: Int = 0,
    val message: String? = null,
) {
    /**
     * Fields whose [mask] bit (1 status, 2 sessionId, 4 code, 8 codeShown, 16 count, 32 message)
     * is set take their defaults; the others take the values given, status Waiting, code shown.
     */
    constructor(mask: Int, sessionId: String?, code: String?, message: String?) : this(
        if (mask and 1 != 0) SetupStatus.Opening else SetupStatus.Waiting,
        if (mask and 2 != 0) null else sessionId,
        if (mask and 4 != 0) null else code,
        mask and 8 == 0,
        0,
        if (mask and 32 != 0) null else message,
    )

    companion object {
        /**
         * [state] with the fields whose [mask] bit (as in the mask constructor) is clear replaced:
         * status, code (then shown), count and message.
         */
        @JvmStatic
        fun copyOf(state: SetupState, status: SetupStatus?, code: String?, count: Int, message: String?, mask: Int) = SetupState(
            if (mask and 1 != 0) state.status else status!!,
            state.sessionId,
            if (mask and 4 != 0) state.code else code,
            if (mask and 8 != 0) state.codeShown else true,
            if (mask and 16 != 0) state.count else count,
            if (mask and 32 != 0) state.message else message,
        )
    }
}

/** A pairing session kept across restarts; expiresAt in epoch ms, 0 for none. */
data class SavedSession(val expiresAt: Long, val id: String, val token: String)

sealed interface OpenResult

data class SessionOpened(val id: String, val token: String, val code: String, val expiresAt: Long) : OpenResult

/** No session: the server is not set, cannot be reached or refused. */
data object SessionUnavailable : OpenResult

sealed interface PollResult

data class PollCodeUpdate(val code: String) : PollResult

data class PollPayload(val payload: String) : PollResult

data object PollExpired : PollResult

/** Nothing to act on: this poll failed or its answer was not understood. */
data object PollIdle : PollResult
