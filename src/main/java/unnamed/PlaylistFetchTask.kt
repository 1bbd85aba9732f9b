/*
 * Downloads a playlist over HTTP and turns the response into a SyncResult. Unless force is set, it
 * sends the stored ETag and Last-Modified values as conditional headers. The response body is
 * streamed through a SHA-256 hashing source into the M3U parser, so parsing and hashing happen in
 * one pass. A 304, or a body whose hash matches the stored one, yields NotModified; otherwise the
 * imported channels and a metadata map are saved and Success is returned. IOException and
 * SQLiteException thrown inside the request-and-save block become Failure values instead of
 * propagating.
 */
package unnamed

import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okio.HashingSource
import okio.buffer

class PlaylistFetchTask(val repository: PlaylistRepository, val request: PlaylistSource, val force: Boolean) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        val url = request.url
        val store = repository.playlistStore
        val keys = listOf("playlist_etag", "playlist_last_modified", "playlist_sha256")
        // The stored snapshot is read before the request, so the conditional headers and the later
        // hash comparison both use the same values; a key absent from the returned map reads as
        // null.
        val prev = withContext(Dispatchers.IO) { store.lookup(keys) }

        val builder = Request.Builder().url(url).header("User-Agent", repository.userAgent).header("Accept", "*/*")
        // With force set, no validators are sent, so the server has to return the full body, and
        // the hash shortcut further down is skipped too.
        if (!force) {
            val etag = prev["playlist_etag"]
            if (etag != null) builder.header("If-None-Match", etag)
            val lastModified = prev["playlist_last_modified"]
            if (lastModified != null) builder.header("If-Modified-Since", lastModified)
        }

        return try {
            val response = repository.httpClient.newCall(builder.build()).execute()
            // use closes the response on every branch, including when parsing or saving throws.
            response.use {
                val code = response.code
                val httpHeaders = response.headers
                if (code == 304) {
                    SyncResult.NotModified
                } else if (code == 401 || code == 403) {
                    SyncResult.Failure(PlaylistErrors.ACCESS_DENIED)
                } else if (!response.isSuccessful) {
                    SyncResult.Failure(MessageError(Messages.get().httpError(code), 0))
                } else {
                    // the body is hashed while it is parsed line by line
                    val hashing = HashingSource.sha256(response.body!!.source())
                    val buffered = hashing.buffer()
                    val parsed = M3uParser.parse(generateSequence { buffered.readUtf8Line() })
                    val sha256 = hashing.hash.hex()
                    // An empty entry list counts as a failure even on a successful status, so a
                    // blank download never reaches the save below.
                    if (parsed.entries.isEmpty()) {
                        SyncResult.Failure(MessageError(Messages.get().emptyPlaylist(), 1))
                    } else if (!force && sha256 == prev["playlist_sha256"]) {
                        SyncResult.NotModified
                    } else {
                        val imported = PlaylistImporter.build(parsed, PlaylistSources.idFor(url))
                        val channels = imported.channels
                        val importedAt = repository.clock.now()
                        // The capacity of 8 matches the most keys put below, six always plus the
                        // two optional validators.
                        val meta = buildMap<String, String>(8) {
                            put("playlist_sha256", sha256)
                            val instance = MessageDigest.getInstance("SHA-256")
                            val bytes = url.toByteArray(Charsets.UTF_8)
                            val sourceDigest = instance.digest(bytes)
                            // Only a hex SHA-256 of the URL is kept; each digest byte becomes two
                            // lowercase hex digits, giving 64 characters.
                            put("playlist_source", sourceDigest.joinToString("") { "%02x".format(it) })
                            put("playlist_imported_at", importedAt.toString())
                            put("playlist_channel_count", channels.size.toString())
                            put("playlist_group_count", imported.groups.size.toString())
                            put("playlist_duplicates", imported.duplicates.toString())
                            val etag = httpHeaders["ETag"]
                            if (etag != null) put("playlist_etag", etag)
                            val lastModified = httpHeaders["Last-Modified"]
                            if (lastModified != null) put("playlist_last_modified", lastModified)
                        }
                        // The importedAt passed here is the same value written into meta, so the
                        // saved timestamp and the metadata entry agree.
                        withContext(Dispatchers.IO) { store.save(channels, importedAt, meta) }
                        SyncResult.Success(imported)
                    }
                }
            }
        } catch (e: IOException) {
            SyncResult.Failure(SimpleError(1))
        } catch (e: SQLiteException) {
            // Disk-full and disk I/O errors map to one error code and every other SQLite error to
            // another.
            SyncResult.Failure(
                if (e is SQLiteFullException || e is SQLiteDiskIOException) SimpleError(2) else SimpleError(0),
            )
        }
    }
}
