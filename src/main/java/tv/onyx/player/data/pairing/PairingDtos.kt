package tv.onyx.player.data.pairing

import kotlinx.serialization.Serializable

// The pairing server's wire DTOs. Each companion is named Serial: the Java-facing X$Companion
// classes of this package (first commit) hold the X$Companion class names.

/** Asks the server for a pairing session; the phone sees the device's model. */
@Serializable
data class PairingMintRequestDto(val model: String) {
    companion object Serial
}

/** A new session: its id, the device's secret token for it, the code to show, expiry (epoch ms). */
@Serializable
data class PairingMintDto(val sessionId: String, val token: String, val code: String, val expiresAt: Long) {
    companion object Serial
}

@Serializable
data class PairingPollRequestDto(val sessionId: String, val token: String) {
    companion object Serial
}

/** The phone's payload as the server hands it on: base64 text and its HMAC-SHA256 under the session token. */
@Serializable
data class SealedDto(val payload: String, val signature: String) {
    companion object Serial
}

/** A poll's answer: status "waiting" (with the current code), "payload" (with the payload) or "expired". */
@Serializable
data class PairingStateDto(val status: String, val code: String? = null, val payload: SealedDto? = null) {
    companion object Serial
}

/** The device's report of a payload: applied, or the error text. */
@Serializable
data class PairingConfirmRequestDto(val sessionId: String, val token: String, val success: Boolean, val error: String? = null) {
    companion object Serial
}
