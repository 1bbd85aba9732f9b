package unnamed

/** The sections of the player's menu (Sound, Guide, Settings) and of its list menu (the rest). */
enum class Section { Sound, Guide, Settings, ListStyle, EditLists, Favourites, Groups }

/** How the system bars show over the player. */
enum class SystemBarStyle { Hidden, Visible }

/** How the video fills the screen. */
enum class AspectMode { Fit, Fill, Zoom }

/** How the banner shows times. */
enum class TimeFormat { H24, H12 }

/** A long task the screen shows a progress overlay for: its title and done fraction (null: unknown). */
data class ProgressInfo(@JvmField val title: String, @JvmField val fraction: Float?)

/** A task of the view model the screen follows (the playlist refresh): its progress while it runs. */
data class Tracker(@JvmField val progress: ProgressInfo?)

/** The favourites editor's state: the channels and which are favourites. */
data class EditorState(@JvmField val channels: List<ChannelItem>, @JvmField val favouriteIds: Set<String>)

/** Which parts of the video surface and lists take focus first. */
class FocusCoordinator {
    @JvmField val surface = FocusRequesterRef()
    @JvmField val list = FocusRequesterRef()
}

/** What the settings screen shows about the app (its release). */
data class AppRelease(@JvmField val version: String, @JvmField val build: Long)

/** The source of the playlist, as the settings screen shows and resets it. */
data class PlaylistAddress(@JvmField val url: String)
