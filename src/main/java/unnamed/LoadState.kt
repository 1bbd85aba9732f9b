package unnamed

/** The playlist as the repository holds it. */
sealed interface LoadState

data object Loading : LoadState

/** A playlist is shown; [error] is the last failure to refresh or store it, if any. */
data class Loaded(val value: Playlist, val error: LoadError?) : LoadState

data class Failed(val error: LoadError) : LoadState

/** The stored or imported playlist: channels in order, groups, and when it was imported (epoch seconds). */
data class Playlist(val channels: List<ChannelItem>, val groups: List<GroupInfo>, val importedAt: Long)
