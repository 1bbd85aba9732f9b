package unnamed

/** Why the playlist could not be loaded, synced or stored. */
sealed interface LoadError {
    class Database : LoadError

    class StorageFull : LoadError
}

/** No playlist source is set. */
data object NoAccount : LoadError

enum class PlaylistErrors : LoadError {
    ACCESS_DENIED,
}

/** A failure with a text for the user and a code. */
data class MessageError(val message: String, val code: Int) : LoadError

/** A failure by kind: 0 the database, 1 the network, 2 storage full. */
data class SimpleError(val code: Int) : LoadError
