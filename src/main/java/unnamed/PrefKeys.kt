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
    @JvmField val lines = stringPreferencesKey("lines")
    @JvmField val selection = stringSetPreferencesKey("selection")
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
    @JvmField val primaryFlag = booleanPreferencesKey("primary_flag")
    @JvmField val profile = stringPreferencesKey("profile")
    @JvmField val autoOption = stringPreferencesKey("auto_option")
    @JvmField val secondaryFlag = booleanPreferencesKey("secondary_flag")
    @JvmField val scale = stringPreferencesKey("scale")
    @JvmField val variant = stringPreferencesKey("variant")
    @JvmField val tertiaryFlag = booleanPreferencesKey("tertiary_flag")
    @JvmField val theme = stringPreferencesKey("theme")
    @JvmField val counter = intPreferencesKey("counter")
    @JvmField val timestamp = longPreferencesKey("timestamp")
}
