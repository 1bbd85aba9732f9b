package unnamed

/** A channel group: how many channels it has, its id (the playlist's group title), its label. */
data class GroupInfo(val count: Int, val id: String, val label: String, val builtIn: Boolean)
