package unnamed

import androidx.datastore.preferences.core.edit

/**
 * Applies a phone's payload, a playlist URL, through the playlist import: the URL is probed, then
 * imported into the store. Gives Probe with the imported counts, or ProbeResult with why not
 * (reachable: the text is worth showing): the probe's results, as the import screen's same step
 * (CoroutineStateMachine.kt, state 3) reads them from its prober.
 */
class PayloadApplier(private val repository: PlaylistRepository, private val container: PlayerViewModel? = null) {
    suspend fun applyPayload(payload: String): ProbeOutcome {
        val source = PlaylistSource(payload.trim())
        val probe = repository.probe(source)
        if (probe !is Probe) return probe
        // The phone's playlist is imported even when it equals the stored one.
        return when (val result = repository.download(source, true)) {
            is SyncResult.Success -> {
                usePlaylist(source.url, result.playlist)
                Probe(result.playlist.channels.size, result.playlist.groups.size)
            }
            SyncResult.NotModified -> ProbeSkipped
            is SyncResult.Failure -> {
                val error = result.error
                if (error is MessageError) ProbeResult(ErrorText(error.message), true) else ProbeResult(ErrorText(error.toString()), false)
            }
        }
    }

    /** The applied playlist becomes the app's: its address in the settings, its channels shown. */
    private suspend fun usePlaylist(url: String, playlist: ImportedPlaylist) {
        val app = container ?: return
        app.dataStore.store.edit { it[PrefKeys.playlistUrl] = url }
        val guide = app.guideRepository
        guide.statusFlow.value = Loaded(Playlist(playlist.channels, playlist.groups, guide.now()), null)
        guide.markChecked()
    }
}
