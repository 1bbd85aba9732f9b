package unnamed

/** Channel-days to fetch, and the markers (content hashes) known for channel-days. */
data class MarkerPlan(
    val stale: List<Pair<String, Long>>,
    val markers: Map<Pair<String, Long>, String>,
)
