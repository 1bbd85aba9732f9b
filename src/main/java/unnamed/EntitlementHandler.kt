/*
 * Builds a launch request from the device facts, a fresh nonce and the current time, signs it with
 * the device key, posts it, and turns the reply into a gate state. launch does the network round
 * trip and the parsing. verify checks the reply's ECDSA signature with the anchor named by its
 * keyId, and checkPayload then applies the rules in order, so the first rule that fails gives the
 * refusal reason. The nonce from launch has to reach verify unchanged, because a reply for any
 * other request is refused.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import tv.onyx.gate.data.EntitlementPayloadDto
import tv.onyx.gate.data.EntitlementRequestDto
import tv.onyx.gate.data.EntitlementStatusDto
import tv.onyx.gate.data.GateDecision
import tv.onyx.gate.data.LaunchRequestDto
import tv.onyx.gate.data.SealedDto
import java.io.IOException
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.util.Base64

/**
 * The licence check: asks the gate server for a launch verdict, signed by the device key, and
 * opens the gate only for a response signed by one of the trust anchors whose payload names this
 * device and request, is unexpired, active and allowed.
 */
class EntitlementHandler(
    private val licenseStore: GateConfig,
    private val client: Call.Factory,
    private val signer: suspend () -> EntitlementSigner?,
    private val anchors: suspend () -> Map<String, PublicKey>,
    private val facts: suspend () -> EntitlementFacts,
) {
    /**
     * Unknown fields in server replies are ignored instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** GateOpen or GateRefused; OfflineState when no server is set or it cannot be reached. */
    suspend fun launch(): GateState {
        val base = licenseStore.baseUrl() ?: return OfflineState
        val key = signer() ?: return GateRefused("no device key")
        val device = facts()
        // 16 random bytes become 32 lowercase hex characters, which tie the reply to this one
        // call.
        val nonce = ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        // Epoch seconds, the same unit as the payload's issuedAt and expiresAt.
        val now = System.currentTimeMillis() / 1000
        val request = EntitlementRequestDto(device.deviceId, device.model, device.build, nonce, now, base64(key.publicKey()))
        // The signed payload is the base64 text of the JSON, so the signature covers those base64
        // bytes, not the raw JSON.
        val payload = base64(json.encodeToString(EntitlementRequestDto.serializer(), request).toByteArray())
        val signature = key.sign(payload.toByteArray()) ?: return GateRefused("the device key would not sign")
        val body = json.encodeToString(LaunchRequestDto.serializer(), LaunchRequestDto(device.build, SealedDto(payload, base64(signature), key.keyId())))
        val call = client.newCall(
            Request.Builder().url("$base/gate/launch").post(body.toRequestBody("application/json".toMediaType())).build()
        )
        val (code, text) = try {
            // execute blocks, so it runs on the IO dispatcher; use closes the response, and a
            // missing body reads as an empty string.
            withContext(Dispatchers.IO) { call.execute().use { it.code to (it.body?.string() ?: "") } }
        } catch (e: IOException) {
            // Only an IOException counts as offline; any other exception propagates to the caller.
            return OfflineState
        }
        // A reply such as 404 gives GateRefused("HTTP 404"), not the offline state.
        if (code !in 200..299) return GateRefused("HTTP $code")
        val response = try {
            json.decodeFromString(LaunchResponseDto.Companion.serializer(), text) as LaunchResponseDto
        } catch (e: IllegalArgumentException) {
            return GateRefused("bad response")
        }
        // The anchors are fetched only after a usable reply, and the clock is read again for the
        // checks.
        return verify(response, nonce, device, anchors(), System.currentTimeMillis() / 1000)
    }

    /** The verdict check of a launch response for the request with nonce, at now (epoch s). */
    fun verify(response: LaunchResponseDto, nonce: String, device: EntitlementFacts, anchors: Map<String, PublicKey>, now: Long): SettledState {
        // An unknown keyId is refused before any cryptography runs.
        val key = anchors[response.keyId] ?: return GateRefused("unknown key")
        val valid = try {
            Signature.getInstance("SHA256withECDSA").run {
                initVerify(key)
                update(response.payload.toByteArray())
                verify(Base64.getDecoder().decode(response.signature))
            }
        } catch (e: Exception) {
            false
        }
        if (!valid) return GateRefused("bad signature")
        val payload = try {
            // A payload whose base64 fails to decode also throws IllegalArgumentException and is
            // refused the same way.
            json.decodeFromString(EntitlementPayloadDto.serializer(), String(Base64.getDecoder().decode(response.payload)))
        } catch (e: IllegalArgumentException) {
            return GateRefused("bad payload")
        }
        // An open gate carries the payload's expiry.
        return checkPayload(payload, nonce, device, now) ?: GateOpen(payload.expiresAt)
    }

    /** The payload rules: a refusal, or null when the payload allows this launch. */
    fun checkPayload(payload: EntitlementPayloadDto, nonce: String, device: EntitlementFacts, now: Long): GateRefused? = when {
        payload.deviceId != device.deviceId -> GateRefused("another device")
        payload.nonce != nonce -> GateRefused("another request")
        // With issuedAt 1000, now 699 is refused, while now 700 passes this rule.
        now < payload.issuedAt - CLOCK_SKEW_S -> GateRefused("issued in the future")
        // When now equals expiresAt, the entitlement already counts as expired.
        now >= payload.expiresAt -> GateRefused("expired")
        payload.status != EntitlementStatusDto.ACTIVE -> GateRefused(payload.status.name.lowercase())
        // A denial without a reason is reported as "denied".
        payload.verdict.decision != GateDecision.ALLOW -> GateRefused(payload.verdict.reason ?: "denied")
        else -> null
    }

    private fun base64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)

    companion object {
        const val CLOCK_SKEW_S = 300L
    }
}
