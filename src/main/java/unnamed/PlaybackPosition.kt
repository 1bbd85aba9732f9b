package unnamed

/** The stored playback position: a count and its time (StageDispatcher stage 16). */
data class PlaybackPosition(@JvmField val count: Int, @JvmField val timestamp: Long)
