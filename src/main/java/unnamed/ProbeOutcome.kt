package unnamed

/** What probing a playlist URL found. */
sealed interface ProbeOutcome

/** The URL gives a playlist with these counts. */
data class Probe(val channelCount: Int, val groupCount: Int) : ProbeOutcome

/** The URL gives no playlist; [reachable] tells whether its host answered. */
data class ProbeResult(val message: UiText, val reachable: Boolean) : ProbeOutcome

data object NoProbe : ProbeOutcome

data object ProbeSkipped : ProbeOutcome
