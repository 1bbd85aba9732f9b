/*
 * Keeps one preferences DataStore and derives every read from its data flow: three MappedFlow
 * views for the settings, text and position, plus a LastSelection flow built from the settings
 * view. The suspend save and clear methods each change a single key through store.edit.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The settings store on DataStore's preferences: the settings, the text (the playlist address)
 * and the playback position, each read through StageDispatcher's stages.
 */
class DataStoreHolder(context: Context) {
    /**
     * The store gets its own IO scope with a SupervisorJob, so one failed child job does not
     * cancel the scope. DataStore refuses two active instances on the same file, so only one
     * holder should exist per process.
     */
    @JvmField val store: DataStore<Preferences> =
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
            // The producer runs lazily, on first access, and resolves to settings.preferences_pb
            // in the app's datastore folder.
            context.preferencesDataStoreFile("settings")
        }

    /**
     * Each view below is built from this one flow, so an edit made through any save method here
     * reaches all of them.
     */
    private val prefs: Flow<Any?> = store.data

    @JvmField val settingsFlow: Flow<Any?> = MappedFlow(prefs, 16)

    @JvmField val textFlow: Flow<Any?> = MappedFlow(prefs, 15)

    @JvmField val positionFlow: Flow<Any?> = MappedFlow(prefs, 17)

    /** The stored last selection, from the settings. */
    @JvmField val snapshots: Flow<LastSelection> =
        settingsFlow.map { (it as Settings).run { LastSelection(lastGroup, lastChannel, entries) } }

    /**
     * store.edit returns once the change is written, and a write failure is thrown to the caller.
     */
    suspend fun saveChannel(id: String) = store.edit { it[PrefKeys.lastChannel] = id }

    suspend fun saveGroup(id: String) = store.edit { it[PrefKeys.lastGroup] = id }

    suspend fun saveProgram(id: String) = store.edit { it[PrefKeys.program] = id }

    /**
     * Removing a key that was never set is a no-op.
     */
    suspend fun clearHistory() = store.edit { it.remove(PrefKeys.history) }
}
