/*
 * Stores phone set-up data in the app-private "setup" preferences: the server address, one saved
 * session (id, token, expiry) and the last payload. Each write uses apply(), so it is queued and
 * not awaited.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Set-up from a phone, stored: the pairing server's address (a setting), the open session and
 * the last applied payload.
 */
class SetupStore(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("setup", Context.MODE_PRIVATE)

    var serverUrl: String?
        get() = prefs.getString("server_url", null)?.trimEnd('/')?.ifEmpty { null }
        set(value) = prefs.edit().putString("server_url", value).apply()

    fun loadSession(): SavedSession? {
        // A session is returned only when both id and token are stored; a missing expiry reads as
        // 0, meaning none.
        val id = prefs.getString("session_id", null) ?: return null
        val token = prefs.getString("session_token", null) ?: return null
        return SavedSession(prefs.getLong("session_expires_at", 0L), id, token)
    }

    fun saveSession(session: SavedSession) {
        prefs.edit()
            .putString("session_id", session.id)
            .putString("session_token", session.token)
            .putLong("session_expires_at", session.expiresAt)
            .apply()
    }

    fun clearSession() {
        // Removes all three session keys in one edit, so a later load finds no session.
        prefs.edit().remove("session_id").remove("session_token").remove("session_expires_at").apply()
    }

    fun savePayload(payload: String) {
        prefs.edit().putString("payload", payload).apply()
    }
}
