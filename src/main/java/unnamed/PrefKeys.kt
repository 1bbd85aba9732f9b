/*
 * Declares the typed DataStore keys the settings are saved under. A value is found by its key's
 * string and type, not by the Kotlin property name, so changing a string makes stored values
 * unreadable under the new key. All the strings here differ from each other.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** The DataStore keys of the settings (read back by StageDispatcher's stages 14 to 16). */
object PrefKeys {
    /** The playlist address (Credentials). */
    @JvmField val playlistUrl = stringPreferencesKey("headline")
    @JvmField val entries = stringPreferencesKey("entries")
    /**
     * The history is stored under the name lines as a single string.
     */
    @JvmField val history = stringPreferencesKey("lines")
    /**
     * Stored as a set, so the order is not kept and repeated groups collapse to one entry.
     */
    @JvmField val favouriteGroups = stringSetPreferencesKey("selection")
    @JvmField val extraSelection = stringSetPreferencesKey("extra_selection")
    @JvmField val pin = stringPreferencesKey("label")
    @JvmField val layout = stringPreferencesKey("layout")
    @JvmField val mode = stringPreferencesKey("mode")
    @JvmField val detail = stringPreferencesKey("detail")
    @JvmField val size = intPreferencesKey("size")
    /** The last channel played (its id) and its group: the start resumes them. */
    @JvmField val lastChannel = stringPreferencesKey("primary_text")
    @JvmField val lastGroup = stringPreferencesKey("secondary_text")
    /** The last programme (ChannelLoadCoroutine's saveProgram). */
    @JvmField val program = stringPreferencesKey("program")
    @JvmField val guideEnabled = booleanPreferencesKey("primary_flag")
    @JvmField val bufferProfile = stringPreferencesKey("profile")
    /**
     * This option is a string, not a boolean, so it must be written and read as text.
     */
    @JvmField val matchFrameRate = stringPreferencesKey("auto_option")
    @JvmField val trackOption = booleanPreferencesKey("secondary_flag")
    @JvmField val resizeMode = stringPreferencesKey("scale")
    @JvmField val decoderMode = stringPreferencesKey("variant")
    @JvmField val extraOption = booleanPreferencesKey("tertiary_flag")
    @JvmField val theme = stringPreferencesKey("theme")
    @JvmField val counter = intPreferencesKey("counter")
    /**
     * This is the only long-valued key, and its values must be written as Long to match.
     */
    @JvmField val timestamp = longPreferencesKey("timestamp")
}
