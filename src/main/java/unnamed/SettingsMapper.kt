package unnamed

import androidx.datastore.preferences.core.Preferences

/** Reading helpers of StageDispatcher's settings stage. */
object SettingsMapper {
    /** The sizes a stored size may take. */
    @JvmField val allowedSizes: Set<Int> = setOf(3, 4, 5, 6)

    /** The stored entries, one a line; blank lines are dropped. */
    fun readEntries(prefs: Preferences): List<String> =
        prefs.get(PrefKeys.entries)?.split("\n")?.filter { it.isNotBlank() } ?: emptyList()

    /** The entry named [name], or [default] for a missing or unknown name. */
    fun <T : Enum<T>> enumOrDefault(name: String?, entries: List<T>, default: T): T =
        entries.firstOrNull { it.name == name } ?: default
}
