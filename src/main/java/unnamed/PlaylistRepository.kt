package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * The playlist's HTTP side: probes a playlist URL and downloads (imports) a playlist into
 * [playlistStore]. [clock] gives the import time in epoch seconds.
 */
class PlaylistRepository(
    val httpClient: OkHttpClient,
    val userAgent: String,
    val playlistStore: PlaylistData,
    val clock: EpochSecondsClock,
) {
    suspend fun probe(source: PlaylistSource): ProbeOutcome = withContext(Dispatchers.IO) { loadPlaylist(this@PlaylistRepository, source) }

    /** A conditional download unless [force]; the import stores the playlist only when it changed. */
    suspend fun download(source: PlaylistSource, force: Boolean): SyncResult =
        withContext(Dispatchers.IO, PlaylistFetchTask(this, source, force)) as SyncResult

    companion object {
        /** What a URL gave instead of a playlist: the status, the content type and the start of the body. */
        fun describeResponse(response: Response, body: String): String {
            val type = response.header("Content-Type") ?: "?"
            val start = body.trim().lineSequence().firstOrNull().orEmpty().take(60)
            return "HTTP ${response.code}, $type: $start"
        }
    }
}
