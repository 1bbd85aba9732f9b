package unnamed

import android.util.Log
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gives access to the cached EPG data and loads guide details with its own
 * HTTP client settings.
 */
class EpgRepository(
    httpClient: gy1,
    val config: ServerConfig,
    val parser: EpgParser,
    val cache: EpgCache,
) {
    val client: gy1

    init {
        val builder = httpClient.a()
        builder.b(5L)
        builder.c(20L)
        builder.a(25L, TimeUnit.SECONDS)
        builder.f = false
        client = gy1(builder)
    }

    /** Loads the "detail" section for [id] and [ids] on the IO dispatcher. */
    suspend fun fetchDetail(id: String, ids: List<String>): Any? {
        val query: () -> Pair<List<String>, String> = { ids to id }
        val parse: (String) -> Any? = { body -> parser.parse(body) }
        return withContext(Dispatchers.IO) {
            config.load(client, "detail", query, parse)
        }
    }

    /**
     * Returns null when the cache load gives no entry; each call loads the cache again.
     */
    suspend fun loadCachedData() = cache.load(false)?.data

    suspend fun loadCachedTimestamp(): Long? = cache.load(false)?.fetchedAt

    companion object {
        private val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")

        /** Joins the given ids with commas, or returns null when none are left. */
        @JvmStatic
        fun joinIds(ids: List<String>): String? {
            // Entries are trimmed, blanks dropped, duplicates removed and the rest sorted, so ["
            // b", "a", "", "b"] gives "a,b".
            val distinctIds = ids.asSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .distinct()
                .sorted()
                .toList()
                .takeIf { it.isNotEmpty() }
            return distinctIds?.joinToString(",")
        }

        @JvmStatic
        fun logUnavailable(source: String, reason: String) {
            val message = "$source: $reason"
            if (Log.isLoggable("TvListings", Log.DEBUG)) {
                // The label is padded on the right to 22 characters so the messages start in one
                // column.
                Log.d("TvListings", String.format("%-22s %s", "epg unavailable", message))
            }
        }
    }
}
