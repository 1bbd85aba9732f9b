/*
 * Checks that a playlist URL can be reached and starts like an M3U playlist, then returns a
 * ProbeOutcome. A HEAD request to the origin separates addresses that are invalid or unreachable,
 * which report reachable = false. A ranged GET is then checked for its status and header and
 * parsed to count channels and distinct groups. Network failures after the HEAD report reachable =
 * true.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.IOException

internal suspend fun loadPlaylist(repository: PlaylistRepository, source: PlaylistSource): ProbeOutcome {
    val url = source.url
    val http = repository.httpClient
    val userAgent = repository.userAgent
    try {
        // The HEAD request only goes to the scheme and host part of the address
        val schemeEnd = url.indexOf("://")
        val pathStart = if (schemeEnd >= 0) url.indexOf('/', schemeEnd + 3) else -1
        val origin = if (pathStart >= 0) url.substring(0, pathStart) else url
        val head = Request.Builder()
            .url(origin)
            .method("HEAD", null)
            .header("User-Agent", userAgent)
            .build()
        // Only whether the call completes matters: any status is accepted and the response is
        // closed at once.
        http.newCall(head).execute().close()
    } catch (cause: IOException) {
        return ProbeResult(NetworkErrorMessage(), reachable = false)
    } catch (cause: IllegalArgumentException) {
        // The request builder throws this for a URL it cannot parse.
        return ProbeResult(ErrorText(AppStrings.current().invalidUrl), reachable = false)
    }

    val response = try {
        // The Range header asks for bytes 0 to 2047 inclusive; a server that ignores it sends the
        // whole body, and string() reads all of it.
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", userAgent)
            .header("Range", "bytes=0-2047")
            .build()
        http.newCall(request).execute()
    } catch (cause: IOException) {
        return ProbeResult(NetworkErrorMessage(), reachable = true)
    }

    return try {
        response.use {
            val code = response.code
            when {
                // 401 and 403 are checked before isSuccessful so they get their own message.
                code == 401 || code == 403 -> ProbeResult(StandardMessages.Unauthorized, reachable = true)
                !response.isSuccessful -> ProbeResult(HttpErrorText(AppStrings.current().httpError(code)), reachable = true)
                else -> {
                    val body = response.body!!.string()
                    // Leading whitespace is ignored before the header check.
                    if (!body.trim().startsWith("#EXTM3U")) {
                        ProbeResult(ErrorText(PlaylistRepository.describeResponse(response, body)), reachable = true)
                    } else {
                        val playlist = M3uParser.parse(StringLineSource(body))
                        // The stored count wins; if it is zero or below, the entries parsed from
                        // the possibly truncated body are counted instead.
                        var channelCount = withContext(Dispatchers.IO) { repository.playlistStore.count() }
                        if (channelCount <= 0) {
                            channelCount = playlist.entries.size
                        }
                        val groups = ArrayList<String>()
                        for (entry in playlist.entries) {
                            // Entries without group-title are skipped, and toSet below removes
                            // duplicate groups.
                            val group = entry.attributes["group-title"] ?: continue
                            groups.add(group)
                        }
                        Probe(channelCount, groups.toSet().size)
                    }
                }
            }
        }
    } catch (cause: IOException) {
        // Covers failures while reading the body.
        ProbeResult(NetworkErrorMessage(), reachable = true)
    }
}
