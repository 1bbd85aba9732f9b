package unnamed

import android.os.Build
import android.util.Log
import java.util.Base64
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.Response

/** The device key that signs the guide handshake. */
interface SigningKey {
    /** The signature algorithm, as java.security names it. */
    val algorithm: String

    /** The public key, base64 X.509. */
    val certData: String

    fun keyId(): String

    fun sign(data: ByteArray): ByteArray?
}

/** The device's own key (the one the gate signs with) as the guide's signing key. */
class SignerKey(private val signer: EntitlementSigner) : SigningKey {
    override val algorithm = "SHA256withECDSA"
    override val certData: String = Base64.getEncoder().encodeToString(signer.publicKey())

    override fun keyId() = signer.keyId()

    override fun sign(data: ByteArray) = signer.sign(data)
}

fun interface CredentialProvider {
    fun getSigningKey(): SigningKey?
}

/** A guide token: its value for the bearer header, its life in seconds, the guide revision. */
@Serializable
data class EpgToken(val value: String, val lifetimeSeconds: Long, val revision: Long = 0L)

/** The cached token and when it is due for a refresh (epoch seconds). */
class CachedToken {
    var token: EpgToken? = null
    var expiresAt: Long = 0L
}

@Serializable
data class ChallengeRequest(val deviceId: String)

@Serializable
data class ChallengeResponse(val nonce: String)

@Serializable
data class ExchangeRequest(
    val nonce: String,
    val deviceId: String,
    val sigAlg: String,
    val certData: String,
    val signature: String,
)

/** JSON and logging of the handshake's requests. */
class HandshakeMessages {
    val json = Json { ignoreUnknownKeys = true }

    inline fun <reified T> toJsonString(value: T): String = json.encodeToString(value)

    /** Null when the text does not parse as [T]. */
    inline fun <reified T> fromJsonString(text: String): T? = runCatching { json.decodeFromString<T>(text) }.getOrNull()

    fun getDeviceId(): String = Build.MANUFACTURER + " " + Build.MODEL

    fun logRequestFailure(label: String, code: Int, response: Response) {
        if (Log.isLoggable("OnyxGuide", Log.DEBUG)) {
            Log.d("OnyxGuide", String.format("%-22s %s", label, "http $code ${response.request.url.encodedPath}"))
        }
    }
}
