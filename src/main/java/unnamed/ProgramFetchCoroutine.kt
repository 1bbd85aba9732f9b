/*
 * Fetches pages pageStart to pageEnd from the source through PageFetcher, using the current page
 * layout metrics.
 */
package unnamed

class ProgramFetchCoroutine(@JvmField val source: PlaylistData, @JvmField val pageStart: Int, @JvmField val pageEnd: Int) {

    suspend fun invokeSuspend(scope: FetchScope): Any {
        val pageDispatcher = RequestDispatcher(scope, source, 0)
        val pages = (source.layoutState.value as PageLayout).metrics
        // Requires layoutState to hold a PageLayout, or the cast throws.
        PageFetcher.fetch(pageDispatcher, pageStart, pageEnd, 100, pages)
        return Unit
    }
}
