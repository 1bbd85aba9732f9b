package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import tv.onyx.player.data.tv.EpgEntryDto

/** What a guide request gave: its payload, "not modified", or nothing (failed or empty). */
sealed interface EpgResult<out T> {
    data class Data<T>(val value: T) : EpgResult<T>

    data object NotModified : EpgResult<Nothing>

    data object Empty : EpgResult<Nothing>
}

/** The content marker (hash) of one channel's guide on one day (start of a UTC day). */
@Serializable
data class DayMarker(val epgId: String, val day: Long, val hash: String)

@Serializable
data class ChannelProgrammes(val epgId: String, val programmes: List<EpgEntryDto>)

/** The range answer: programmes of the channels asked, with the markers of their days. */
@Serializable
data class RangePayload(
    val revision: Long,
    val maxAge: Long = 0L,
    val markers: List<DayMarker> = emptyList(),
    val channels: List<ChannelProgrammes> = emptyList(),
)

/** The index answer: only the markers of the channel-days asked. */
@Serializable
data class IndexPayload(val revision: Long, val markers: List<DayMarker> = emptyList())

@Serializable
data class GuideRevision(val revision: Long)

/** How many channel ids one guide request may name. */
@Serializable
data class GuideLimits(val batchSize: Int)

/** The parsed body of a guide request. */
typealias EpgGuide = Any

/** The outcome of one guide GET (fetchGuide). */
sealed interface EpgGuideState

data class GuideFetched(val guide: EpgGuide, val etag: String?) : EpgGuideState

data object GuideNotModified : EpgGuideState

data object GuideUnavailable : EpgGuideState

/** Reads the guide server's JSON bodies. */
class EpgParser(private val json: Json = Json { ignoreUnknownKeys = true }) {
    fun parse(body: String): JsonElement = json.parseToJsonElement(body)

    fun <T> decode(strategy: DeserializationStrategy<T>, body: String): T = json.decodeFromString(strategy, body)
}

/** Guide data kept from an earlier fetch, with when it was fetched. */
data class CachedGuide(val data: Any?, val fetchedAt: Long)

fun interface EpgCache {
    suspend fun load(refresh: Boolean): CachedGuide?
}
