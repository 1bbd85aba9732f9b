package unnamed

/**
 * The stored last selection a start resumes (DataStoreHolder.snapshots): the group and the channel
 * last played, and the favourite channel ids.
 */
data class LastSelection(@JvmField val group: String, @JvmField val channelId: String, @JvmField val favouriteIds: List<String>)
