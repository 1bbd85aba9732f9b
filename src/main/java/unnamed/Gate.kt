package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PublicKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

/** The gate's status for this launch. */
sealed interface GateState

/** The gate may ask its server now. */
object OnlineState : GateState

/** The gate may not go online, or its server cannot be reached: nothing was asked. */
object OfflineState : GateState

/** A verdict for this launch; it is kept until the app asks again. */
sealed interface SettledState : GateState

/** A verified, unexpired licence verdict (epoch seconds). */
data class GateOpen(val expiresAt: Long) : SettledState

data class GateRefused(val reason: String) : SettledState

/** The gate's settings: where its server is (a setting the app reads; tests set it). */
class GateConfig(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("gate", Context.MODE_PRIVATE)

    fun baseUrl(): String? = prefs.getString("base_url", null)?.trimEnd('/')?.ifEmpty { null }

    fun setBaseUrl(url: String?) {
        prefs.edit().putString("base_url", url).apply()
    }

    companion object {
        /** This app's build, as the gate and the update offer compare it. */
        const val BUILD = 2201
        const val UPDATE_INTERVAL_MS = 6 * 60 * 60 * 1000L
    }
}

/** When the last update check ran (epoch ms). */
class AppCache(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("app_cache", Context.MODE_PRIVATE)

    var lastUpdateCheck: Long
        get() = prefs.getLong("last_update_check", 0L)
        set(value) = prefs.edit().putLong("last_update_check", value).apply()
}

/** Whether the gate may ask its server: one is set. */
class GatePolicy(private val config: GateConfig) {
    fun isAllowed(): Boolean = config.baseUrl() != null
}

/** The device key that signs the launch request. */
interface EntitlementSigner {
    fun keyId(): String
    fun publicKey(): ByteArray
    fun sign(data: ByteArray): ByteArray?
}

/** What the device tells the gate about itself; the verdict must name the same device. */
data class EntitlementFacts(val deviceId: String, val model: String, val build: Int)

/** The gate's keys and facts, as the container hands them to EntitlementHandler. */
object EntitlementKeys {
    /**
     * The licence server's verdict keys by key id (X.509, EC P-256). Their private halves are not
     * part of this project.
     */
    private val ANCHORS = mapOf(
        "830ca2d320cdbca9" to "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAERd3MsjoTKrwM06QPbyW1GVc7lm5vZOdDpC8oneog42/Smz2pzCOdsiBikZj4pqxUqL5MmyhCPIV315fDpcUiDA==",
    )

    fun anchors(): Map<String, PublicKey> = ANCHORS.mapValues { publicKey(Base64.getDecoder().decode(it.value)) }

    fun publicKey(encoded: ByteArray): PublicKey = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(encoded))

    /** First 8 bytes of the SHA-256 of the encoded public key, in hex. */
    fun keyId(encoded: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(encoded).take(8).joinToString("") { "%02x".format(it) }

    fun facts(context: Context): EntitlementFacts {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return EntitlementFacts(id ?: "unknown", Build.MODEL ?: "", GateConfig.BUILD)
    }

    /** The device's own key, made once and kept in the gate's preferences. */
    fun signer(context: Context): EntitlementSigner {
        val prefs = context.getSharedPreferences("gate", Context.MODE_PRIVATE)
        var priv = prefs.getString("device_key", null)
        var pub = prefs.getString("device_pub", null)
        if (priv == null || pub == null) {
            val generator = KeyPairGenerator.getInstance("EC")
            generator.initialize(ECGenParameterSpec("secp256r1"))
            val pair = generator.generateKeyPair()
            priv = Base64.getEncoder().encodeToString(pair.private.encoded)
            pub = Base64.getEncoder().encodeToString(pair.public.encoded)
            prefs.edit().putString("device_key", priv).putString("device_pub", pub).apply()
        }
        val privateKey = KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(priv)))
        val encodedPub = Base64.getDecoder().decode(pub)
        return object : EntitlementSigner {
            override fun keyId() = keyId(encodedPub)
            override fun publicKey() = encodedPub
            override fun sign(data: ByteArray): ByteArray? = Signature.getInstance("SHA256withECDSA").run {
                initSign(privateKey)
                update(data)
                sign()
            }
        }
    }
}
