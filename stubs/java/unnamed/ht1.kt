// Stand-in for DataStore's Preferences / MutablePreferences (c = get, e = set): hands on to the real ones.
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class ht1(@JvmField val prefs: Preferences) {
    fun <T> c(key: Preferences.Key<T>): T? = prefs[key]

    fun <T> e(key: Preferences.Key<T>, value: T) {
        (prefs as MutablePreferences)[key] = value
    }
}
