package unnamed

import android.util.Base64
import android.util.Log
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * EpgHandshakeClient — performs the EPG handshake and caches the resulting token
 * until its refresh point.
 *
 *  - At most ONE handshake runs at a time: concurrent callers await the same in-flight job.
 *  - A positive result is cached (4/5 of its lifetime, at least 30s); a failed one is not —
 *    instead a backoff window (30s, doubling up to 15min) suppresses retries.
 */
class EpgHandshakeClient(
    baseHttpClient: OkHttpClient,
    private val json: Json,
    private val endpointConfig: ServerConfig,
    private val credentialProvider: CredentialProvider,
    private val scope: CoroutineScope,
    private val clock: EpochSecondsClock
) {
    val httpClient: OkHttpClient

    init {
        val builder = baseHttpClient.newBuilder()
        builder.connectTimeout(5L, TimeUnit.SECONDS)
        builder.readTimeout(15L, TimeUnit.SECONDS)
        builder.callTimeout(20L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(false)
        this.httpClient = builder.build()
    }

    val requestLock = Mutex()
    /**
     * Volatile because it is read without the lock.
     */
    @Volatile var cachedToken: CachedToken? = null
    /**
     * Read and written only while holding requestLock.
     */
    var refreshJob: Deferred<EpgToken?>? = null

    @Volatile var backoffUntil: Long = 0
    @Volatile var backoffSeconds: Long = 30

    /**
     * Runs one handshake: fetches the signing key and a challenge, signs them and exchanges
     * the signature for a token. Failures are logged and yield null; whenever no token is
     * cached afterwards the backoff window grows.
     */
    suspend fun runHandshake(): EpgToken? {
        try {
            val signingKey = credentialProvider.getSigningKey()
            if (signingKey == null) {
                logRefusal("this set has no signing key")
                return null
            }

            val challenge = requestChallenge()
            if (challenge == null) {
                logRefusal("the service issued no challenge")
                return null
            }

            val keyId = signingKey.keyId()

            // Fields are joined with "|" in this order, for example
            // onyx-epg-v1|<challenge>|<keyId>|2201, and the signature covers exactly these UTF-8
            // bytes.
            val message = listOf("onyx-epg-v1", challenge, keyId, 2201.toString())
            val messageBytes = message.joinToString("|").toByteArray(Charsets.UTF_8)
            val signature = signingKey.sign(messageBytes)

            if (signature == null) {
                logRefusal("the key would not sign")
                return null
            }

            val token = exchangeChallenge(signingKey, challenge, signature)
            if (token == null) {
                logRefusal("the token was not issued")
                return null
            }

            val now = clock.now()
            // Integer arithmetic: a lifetime of 3600 refreshes after 2880s, while a lifetime of 20
            // gives 16 and is raised to 30.
            val refresh = maxOf(30L, token.lifetimeSeconds * 4 / 5)
            val expiresAt = now + refresh
            val cached = CachedToken()
            cached.token = token
            cached.expiresAt = expiresAt
            // Set before the finally block runs, so a success leaves the backoff untouched there.
            cachedToken = cached
            backoffSeconds = 30
            backoffUntil = 0

            val held = "held for ${token.lifetimeSeconds}s, " + "rev ${token.revision}"
            if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
                Log.d(LOG_TAG, String.format("%-22s %s", "epg token", held))
            }
            return token
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logRefusal(e.javaClass.simpleName + ": " + e.message)
            return null
        } finally {
            // Backoff grows only while no fresh token is cached, so a failure with an expired token
            // still cached sets a window too. The wait uses the value before doubling: 30s, then
            // 60s, 120s, and so on, capped at 900s.
            if (cachedToken.let { it == null || clock.now() >= it.expiresAt }) {
                backoffUntil = clock.now() + backoffSeconds
                val doubled = backoffSeconds * 2
                backoffSeconds = minOf(doubled, 900L)
            }
            // Let the next caller start a fresh handshake.
            withContext(NonCancellable) {
                requestLock.withLock {
                    refreshJob = null
                }
            }
        }
    }

    /**
     * Returns the cached token while it is fresh, otherwise joins (or starts) the shared
     * handshake. Returns null when disabled, backing off, or the handshake fails.
     */
    suspend fun acquireToken(force: Boolean): EpgToken? {
        if (!endpointConfig.isEnabled()) {
            return null
        }

        if (!force) {
            val cached = cachedToken
            if (cached != null && clock.now() < cached.expiresAt) {
                return cached.token
            }
        }
        // force bypasses both the cached token and the backoff window.
        if (!force && clock.now() < backoffUntil) {
            val remaining = "${backoffUntil - clock.now()}s before the next handshake"
            if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
                Log.d(LOG_TAG, String.format("%-22s %s", "epg backoff", remaining))
            }
            return null
        }

        val job = requestLock.withLock {
            // Checked again under the lock because another caller may have cached a token while
            // this one waited. The return exits acquireToken and still releases the lock.
            if (!force) {
                val cached = cachedToken
                if (cached != null && clock.now() < cached.expiresAt) {
                    return cached.token
                }
            }
            var deferred = refreshJob
            if (deferred == null) {
                // Created LAZY and stored before it runs, so every caller entering the lock
                // meanwhile finds and awaits this same job rather than starting a second
                // handshake.
                deferred = scope.async(start = CoroutineStart.LAZY) { runHandshake() }
                refreshJob = deferred
            }
            deferred
        }
        // Started outside the lock; start() on a job that is already running does nothing, so each
        // waiting caller may call it.
        job.start()
        // Any failure from await, cancellation included, becomes null for this caller.
        return runCatching { job.await() }.getOrNull()
    }

    /**
     * Asks the service for a challenge to sign.
     */
    suspend fun requestChallenge(): String? = withContext(Dispatchers.IO) {
        val messages = HandshakeMessages()
        val url = buildAuthUrl("challenge") ?: return@withContext null

        val requestBody = messages.toJsonString(
            ChallengeRequest(deviceId = messages.getDeviceId())
        )

        val request = Request.Builder()
            .url(url)
            .post(requestBody.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        // use closes the response on every path. Any non-2xx code yields null.
        httpClient.newCall(request).execute().use { response ->
            if (response.code < 200 || response.code >= 300) {
                messages.logRequestFailure("epg handshake", response.code, response)
                return@withContext null
            }

            // A missing body is parsed as an empty string; a response that does not parse, or has
            // no nonce, yields null.
            messages.fromJsonString<ChallengeResponse>(response.body?.string().orEmpty())?.nonce
        }
    }

    /**
     * Exchanges the signed challenge for a token.
     */
    suspend fun exchangeChallenge(
        key: SigningKey,
        nonce: String,
        signature: ByteArray
    ): EpgToken? = withContext(Dispatchers.IO) {
        val messages = HandshakeMessages()
        val url = buildAuthUrl("exchange") ?: return@withContext null

        val requestBody = messages.toJsonString(
            ExchangeRequest(
                nonce = nonce,
                deviceId = messages.getDeviceId(),
                sigAlg = key.algorithm,
                certData = key.certData,
                signature = Base64.encodeToString(signature, Base64.NO_WRAP)
            )
        )

        val request = Request.Builder()
            .url(url)
            .post(requestBody.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        httpClient.newCall(request).execute().use { response ->
            if (response.code < 200 || response.code >= 300) {
                messages.logRequestFailure("epg handshake", response.code, response)
                return@withContext null
            }

            messages.fromJsonString<EpgToken>(response.body?.string().orEmpty())
        }
    }

    /**
     * Builds `<base>/v1/auth/<suffix>`, or null when the configured base URL does not parse.
     */
    fun buildAuthUrl(suffix: String): HttpUrl? {
        val baseUrl = endpointConfig.baseUrl().toHttpUrlOrNull() ?: return null

        val builder = baseUrl.newBuilder()
        builder.addPathSegment("v1")
        builder.addPathSegment("auth")
        builder.addPathSegment(suffix)
        return builder.build()
    }

    companion object {
        private const val TAG = "epg handshake"
        private const val LOG_TAG = "OnyxGuide"

        @JvmField
        val JSON_MEDIA_TYPE = "application/json".toMediaType()

        @JvmStatic
        fun logRefusal(reason: String) {
            val message = "refused: $reason"
            if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
                Log.d(LOG_TAG, String.format("%-22s %s", TAG, message))
            }
        }
    }
}
