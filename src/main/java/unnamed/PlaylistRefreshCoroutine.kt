/*
 * Runs store and playlist tasks against the repository's api on Dispatchers.IO, each through
 * withContext. All methods do this except reloadEverything, which calls the repository's sync
 * directly.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistRefreshCoroutine(@JvmField val repository: GuideRepository) {

    suspend fun refreshGuideEnabled(): Any? {
        val browse = repository.api
        // Returns whatever the task yields for the "playlist_source" key.
        return withContext(Dispatchers.IO, StoreKeyTask(browse, "playlist_source", null, 19))
    }

    suspend fun invokeSuspend(): Any {
        val browse = repository.api
        // Same task as loadPlaylistSources; the result is dropped and Unit returned.
        withContext(Dispatchers.IO, StoreTask(browse, null, 1))
        return Unit
    }

    suspend fun fetchStoreData(): Any? {
        val browse = repository.api
        return withContext(Dispatchers.IO, StoreTask(browse, null, 3))
    }

    suspend fun loadPlaylistTimes(): Any? {
        val browse = repository.api
        val keys = listOf("playlist_checked_at", "playlist_imported_at")
        // Both timestamp keys are read in one task.
        return withContext(Dispatchers.IO, StoreKeysTask(browse, keys, null))
    }

    suspend fun reloadEverything(): Any {
        repository.sync(true, ReportLevel.Everything)
        return Unit
    }

    suspend fun loadPlaylistSources(): Any {
        val browse = repository.api
        withContext(Dispatchers.IO, StoreTask(browse, null, 1))
        return Unit
    }
}
