package unnamed

/** The build the release card compares an offer with (this app's build). */
data class AppBuild(@JvmField val level: Int)

/** The app's version name; the channel-load effect restarts when it changes. */
data class VersionInfo(@JvmField val version: String)

/** The release card's heading. */
data class HeaderInfo(@JvmField val title: String)
