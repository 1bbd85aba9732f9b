package tv.onyx.gate.data

import kotlinx.serialization.Serializable

// The gate's wire DTOs. Each companion is named Serial: the Java-facing X$Companion classes of
// this package (first commit) hold the X$Companion class names.

/** What the device asks: signed by the device key, sent inside a [SealedDto]. */
@Serializable
data class EntitlementRequestDto(
    val deviceId: String,
    val model: String,
    val build: Int,
    val nonce: String,
    val issuedAt: Long,
    val publicKey: String,
) {
    companion object Serial
}

/** A signed envelope: base64 JSON payload, base64 signature over the payload text, key id. */
@Serializable
data class SealedDto(val payload: String, val signature: String, val keyId: String) {
    companion object Serial
}

/** Body of the launch request. */
@Serializable
data class LaunchRequestDto(val build: Int, val request: SealedDto) {
    companion object Serial
}

@Serializable
enum class EntitlementStatusDto {
    ACTIVE, EXPIRED, REVOKED;

    companion object Serial
}

@Serializable
enum class GateDecision {
    ALLOW, DENY;

    companion object Serial
}

@Serializable
data class GateVerdictDto(val decision: GateDecision, val reason: String? = null) {
    companion object Serial
}

/** The signed content of a launch response (LaunchResponseDto.payload, base64 JSON). */
@Serializable
data class EntitlementPayloadDto(
    val deviceId: String,
    val nonce: String,
    val issuedAt: Long,
    val expiresAt: Long,
    val status: EntitlementStatusDto,
    val verdict: GateVerdictDto,
) {
    companion object Serial
}

@Serializable
data class ChangelogItemDto(val text: String, val kind: String? = null) {
    companion object Serial
}

/** A release's changelog (the release card's Changelog). */
@Serializable
data class ChangelogDto(val items: List<ChangelogItemDto> = emptyList()) {
    companion object Serial {
        /** The Java-facing companion, as callers read it (`Changelog.Companion`). */
        @JvmField
        val Companion = `ChangelogDto$Companion`()
    }
}
