package unnamed

import android.util.Log
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import tv.onyx.player.data.tv.DetailDto

/**
 * Gives access to the cached EPG data and loads guide details with its own
 * HTTP client settings.
 */
class EpgRepository(
    httpClient: OkHttpClient,
    val config: ServerConfig,
    val parser: EpgParser,
    val cache: EpgCache,
    val handshake: EpgHandshakeClient,
) {
    val client: OkHttpClient

    init {
        val builder = httpClient.newBuilder()
        builder.connectTimeout(5L, TimeUnit.SECONDS)
        builder.readTimeout(20L, TimeUnit.SECONDS)
        builder.callTimeout(25L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(false)
        client = builder.build()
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

    /** Programmes and day markers of the channels [ids] from [start] to [end] (epoch seconds). */
    suspend fun range(ids: List<String>, start: Long, end: Long): EpgResult<RangePayload> =
        fetchGuide("range", { span(it, ids, start, end) }, { parser.decode(RangePayload.serializer(), it) }).toResult()

    /** Only the day markers of the channels [ids] from [start] to [end]. */
    suspend fun index(ids: List<String>, start: Long, end: Long): EpgResult<IndexPayload> =
        fetchGuide("index", { span(it, ids, start, end) }, { parser.decode(IndexPayload.serializer(), it) }).toResult()

    /** Descriptions of the programmes of [epgId] starting at [starts]. */
    suspend fun details(epgId: String, starts: List<Long>): EpgResult<EpgDetail> =
        fetchGuide(
            "details",
            { url ->
                url.addQueryParameter("id", epgId).addQueryParameter("starts", starts.joinToString(","))
                epgId.isNotBlank() && starts.isNotEmpty()
            },
            { body ->
                val dto = parser.decode(DetailDtoSerializer.INSTANCE, body) as DetailDto
                EpgDetail(dto.rev, dto.channel, dto.details.associateTo(LinkedHashMap()) { it.start to it.description })
            },
        ).toResult()

    suspend fun revision(): Long? =
        (fetchGuide("revision", { true }, { parser.decode(GuideRevision.serializer(), it) }).guide as GuideRevision?)?.revision

    suspend fun limits(): GuideLimits? =
        fetchGuide("limits", { true }, { parser.decode(GuideLimits.serializer(), it) }).guide as GuideLimits?

    fun logEpgUnavailable(guideId: String, reason: String) = logUnavailable(guideId, reason)

    companion object {
        /** Asks for the ids (none: nothing to ask) between start and end. */
        private fun span(url: HttpUrl.Builder, ids: List<String>, start: Long, end: Long): Boolean {
            val joined = joinIds(ids) ?: return false
            url.addQueryParameter("ids", joined).addQueryParameter("start", start.toString()).addQueryParameter("end", end.toString())
            return true
        }

        private val EpgGuideState.guide: EpgGuide?
            get() = (this as? GuideFetched)?.guide

        @Suppress("UNCHECKED_CAST")
        private fun <T> EpgGuideState.toResult(): EpgResult<T> = when (this) {
            is GuideFetched -> EpgResult.Data(guide as T)
            GuideNotModified -> EpgResult.NotModified
            GuideUnavailable -> EpgResult.Empty
        }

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
