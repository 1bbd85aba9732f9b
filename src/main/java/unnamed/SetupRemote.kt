package unnamed

import android.os.Build
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import tv.onyx.player.data.pairing.PairingConfirmRequestDto
import tv.onyx.player.data.pairing.PairingMintDto
import tv.onyx.player.data.pairing.PairingMintRequestDto
import tv.onyx.player.data.pairing.PairingPollRequestDto
import tv.onyx.player.data.pairing.PairingStateDto
import tv.onyx.player.data.pairing.SealedDto
import java.io.IOException
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The pairing server's client (blocking calls, run on the IO dispatcher): mint a session, poll
 * it, confirm a payload's result. The server's address is the setting in [store]. Each call
 * throws IOException when the server is not set, cannot be reached, refuses or answers garbage.
 */
class SetupRemote(private val client: Call.Factory, private val store: SetupStore) {
    private val json = Json { ignoreUnknownKeys = true }

    @Throws(IOException::class)
    fun mint(): PairingMintDto =
        decode(PairingMintDto.serializer(), post("mint", json.encodeToString(PairingMintRequestDto.serializer(), PairingMintRequestDto(Build.MODEL ?: ""))))

    @Throws(IOException::class)
    fun poll(sessionId: String, token: String): PairingStateDto =
        decode(PairingStateDto.serializer(), post("poll", json.encodeToString(PairingPollRequestDto.serializer(), PairingPollRequestDto(sessionId, token))))

    @Throws(IOException::class)
    fun confirm(sessionId: String, token: String, success: Boolean, error: String?) {
        post("confirm", json.encodeToString(PairingConfirmRequestDto.serializer(), PairingConfirmRequestDto(sessionId, token, success, error)))
    }

    /** The payload text, or null when its signature is not that of the session's [token]. */
    fun unseal(sealed: SealedDto, token: String): String? {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(token.toByteArray(), "HmacSHA256")) }
        val expected = mac.doFinal(sealed.payload.toByteArray())
        val given = try {
            Base64.getDecoder().decode(sealed.signature)
        } catch (e: IllegalArgumentException) {
            return null
        }
        if (!MessageDigest.isEqual(expected, given)) return null
        return try {
            String(Base64.getDecoder().decode(sealed.payload))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** The answer's body text. */
    private fun post(path: String, body: String): String {
        val base = store.serverUrl ?: throw IOException("no pairing server set")
        val url = "$base/pairing/$path".toHttpUrlOrNull() ?: throw IOException("bad pairing server address: $base")
        val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            return response.body?.string() ?: ""
        }
    }

    private fun <T> decode(serializer: KSerializer<T>, text: String): T = try {
        json.decodeFromString(serializer, text)
    } catch (e: IllegalArgumentException) {
        // SerializationException included.
        throw IOException("bad pairing answer", e)
    }
}
