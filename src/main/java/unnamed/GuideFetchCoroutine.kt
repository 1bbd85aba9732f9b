/*
 * Fetches an EPG guide over HTTP and reports it as an EpgGuideState, turning failures into
 * GuideUnavailable with a logged reason. The URL is the configured base plus v1/guide/guideId,
 * extended by the caller's buildUrl hook, and a bearer token comes from handshake. At most two
 * requests are sent: a 401 drops the cached token if it is the one used, then forces a new
 * handshake before the second try.
 */
package unnamed

import android.util.Log
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

internal suspend fun EpgRepository.fetchGuide(
    guideId: String,
    buildUrl: (HttpUrl.Builder) -> Boolean,
    parse: (body: String) -> EpgGuide,
    ): EpgGuideState {
    if (!config.isBaseUrlUsable()) {
        logEpgUnavailable(guideId, "no usable base url")
        return GuideUnavailable
    }
    val configuredBaseUrl = config.baseUrl()
        val baseUrl = configuredBaseUrl.toHttpUrlOrNull()
        if (baseUrl == null) {
            logEpgUnavailable(guideId, "base url will not parse")
            return GuideUnavailable
        }

        val url = baseUrl.newBuilder()
            .addPathSegment("v1")
            .addPathSegment("guide")
            .addPathSegment(guideId)
            .apply {
                // buildUrl returning false aborts the whole fetch, since this return leaves
                // fetchGuide from inside apply.
                if (!buildUrl(this)) {
                    logEpgUnavailable(guideId, "nothing worth asking about")
                    return GuideUnavailable
                }
            }
        .build()

    // An existing token may be reused here; only a refusal forces a fresh one.
    var token = handshake.acquireToken(force = false)
        ?: run {
            logEpgUnavailable(guideId, "no token")
            return GuideUnavailable
        }

    val etag: String? = null

    repeat(2) { attempt ->
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .header("Authorization", "Bearer ${token.value}")
            .header("X-Onyx-Version", GateConfig.BUILD.toString())
            .apply {
                if (etag != null) {
                    header("If-None-Match", etag)
                }
            }
            .build()

        // null means the server refused the token (401)
        val outcome: Result<EpgGuideState?> = runCatching {
            // use closes the response on every branch; parse exceptions and I/O errors are caught
            // by runCatching.
            client.newCall(request).execute().use { response ->
                when {
                    response.code == 304 -> GuideNotModified
                    response.code == 401 -> null
                    !response.isSuccessful -> {
                        logEpgUnavailable(guideId, "http ${response.code}")
                        GuideUnavailable
                    }
                    else -> GuideFetched(parse(response.body!!.string()), response.headers["ETag"])
                }
            }
        }

        // Any thrown error ends the fetch without a retry; only a 401 reaches the retry below.
        outcome.onFailure { error ->
            logEpgUnavailable(guideId, "${error::class.java.simpleName}: ${error.message}")
            return GuideUnavailable
        }

        outcome.onSuccess { result ->
            if (result != null) {
                return result
            }
        }

        // A refused token is retried exactly once, with a fresh handshake.
        if (attempt == 1) {
            logEpgUnavailable(guideId, "token refused twice")
            return GuideUnavailable
        }

        val message = "$guideId: the token was refused, handshaking once"
        if (Log.isLoggable("OnyxGuide", Log.DEBUG)) {
            Log.d("OnyxGuide", String.format("%-22s %s", "epg retry", message))
        }

        // Clears the cache only if it still holds the refused token, so a different cached token
        // is kept.
        if (handshake.cachedToken?.token?.value == token.value) {
            handshake.cachedToken = null
        }
        token = handshake.acquireToken(force = true)
            ?: run {
                logEpgUnavailable(guideId, "no token after refusal")
                return GuideUnavailable
            }
    }

    // The second pass returns on every path, so the loop cannot fall through to here.
    logEpgUnavailable(guideId, "out of attempts")
    return GuideUnavailable
}
