package unnamed

import java.net.URLEncoder

/** The account: [source] is the playlist address it gives. */
data class Credentials(val source: String)

/** What a playlist sync tells the user. */
sealed interface SyncEvent {
    data class Imported(val count: Int) : SyncEvent

    data object UpToDate : SyncEvent

    data object Failed : SyncEvent
}

/** Which sync outcomes are reported: none, or every one (up to date included). */
enum class ReportLevel { Never, Everything }

/** Channels (guide ids) and the time span of one range request. */
data class DateRange(val start: Long, val end: Long, val channels: List<String>)

/** A range held by the repository; [items] are channels or channel-days, as the holder says. */
class CachedRange {
    var items: Any = emptyList<Any>()
    var start: Long = 0L
    var end: Long = 0L
}

/** The channels the guide reads together: groups of a playlist import and a page (-1 the whole groups). */
data class BlockKey(val importedAt: Long, val groups: Set<String>, val page: Long)

data class GuideBlock(val key: BlockKey?, val items: List<ChannelItem>)

/** Now/next answers of a block, good from [from] until [until] in guide epoch [epoch]. */
data class NowNextEntry(
    val key: BlockKey,
    val from: Long,
    val until: Long,
    val epoch: Long,
    val programmes: Map<String, NowNext>,
)

/** The guide's days, relative to today. */
enum class DayOffset(val days: Int) {
    Back7(-7), Back6(-6), Back5(-5), Back4(-4), Back3(-3), Back2(-2), Yesterday(-1),
    Today(0), Tomorrow(1), Ahead2(2), Ahead3(3),
}

data class ChannelSchedule(val channel: ChannelItem, val programmes: List<Programme>)

/** The account source as it goes into a stream URL's {token}. */
object SourceToken {
    fun encode(source: String): String = URLEncoder.encode(source, "UTF-8")
}

/** Group ids the app makes itself: channels without a group, and the favourites. */
object BuiltInGroups {
    val ids: Set<String> = setOf("", "\u0000favourites")
}

/** Channel-days written together. */
class ChannelDays(val data: List<Pair<String, Long>>)
