package unnamed

/** Applies a phone's payload (a playlist URL) through the playlist import. */
fun interface PayloadApplier {
    suspend fun applyPayload(payload: String): ApplyResult
}

sealed interface ApplyResult

data class ApplySucceeded(val appliedCount: Int) : ApplyResult

data class ApplyFailed(val error: ApplyError, val showDetails: Boolean) : ApplyResult

data object ApplyCancelled : ApplyResult

data object ApplyUnchanged : ApplyResult

fun interface ApplyError {
    fun describe(): String
}
