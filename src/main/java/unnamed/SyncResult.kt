package unnamed

/** The outcome of a playlist download. */
sealed interface SyncResult {
    data class Success(val playlist: ImportedPlaylist) : SyncResult

    data object NotModified : SyncResult

    data class Failure(val error: LoadError) : SyncResult
}
