package unnamed

/** Where a playlist is: its URL. */
data class PlaylistSource(val url: String)
