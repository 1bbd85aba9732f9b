package unnamed

/**
 * A channel of the playlist. [sourceId] is its group; [urlTemplate] its stream URL, which may hold
 * a {token} placeholder; [catchupDays] how many days back it can be replayed.
 */
data class ChannelItem(
    @JvmField val id: String,
    @JvmField val epgId: String?,
    @JvmField val name: String,
    @JvmField val sourceId: String,
    @JvmField val logoUrl: String?,
    @JvmField val urlTemplate: String,
    @JvmField val catchupDays: Int,
    @JvmField val number: Int,
    @JvmField val adult: Boolean,
)
