package unnamed

/** One programme of a channel's guide; times are epoch seconds, the end exclusive. */
data class Programme(
    @JvmField val epgId: String,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val title: String,
)
