package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's store: channels, settings rows (table meta) and the guide, in one SQLite database.
 * Times are epoch seconds; a guide day is the start of a UTC day. The suspend members run on
 * Dispatchers.IO.
 */
class PlaylistData(context: Context, private val now: () -> Long = { System.currentTimeMillis() / 1000L }) {

    @JvmField val dbHelper = EpgDatabaseHelper(context, "onyx.db", null, 7)

    /** Runs [sql] on the readable database and hands every row to [row]. */
    fun query(sql: String, args: Array<String>, row: (Cursor) -> Unit) {
        dbHelper.readableDatabase.rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) row(cursor)
        }
    }

    private inline fun <T> transaction(block: (SQLiteDatabase) -> T): T {
        val db = dbHelper.writableDatabase
        db.beginTransaction()
        try {
            val result = block(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    suspend fun nowNext(ids: List<String>, at: Long): Map<String, NowNext> =
        withContext(Dispatchers.IO, EpgNowNextLoader(ids, this, at, null, 1))

    /** The channel-days that have no stored guide, or one that is due for a re-check. */
    suspend fun storedDays(keys: List<Pair<String, Long>>): List<Pair<String, Long>> =
        withContext(Dispatchers.IO, EpgNowNextLoader(keys, this, now(), null, 0))

    /** Programmes of the channels (by guide id) running in or starting within [bounds]. */
    suspend fun schedule(channels: List<ChannelItem>, bounds: Pair<Long, Long>): Map<String, List<Programme>> {
        val ids = ArrayList(channels.mapNotNull { it.epgId })
        return withContext(Dispatchers.IO, ProgrammeLoader(ids, this, bounds.first, bounds.second, null))
    }

    /** Replaces the programmes of the planned channel-days and records each day with its marker. */
    suspend fun storeRange(
        plan: MarkerPlan,
        byDay: HashMap<Pair<String, Long>, MutableList<Programme>>,
        markers: Map<Pair<String, Long>, String>,
    ): Boolean {
        withContext<Any?>(Dispatchers.IO, EpgInsertSuspendLambda(plan.stale, this, byDay, now(), LinkedHashMap(markers), null))
        return true
    }

    /** The stored markers of the channel-days that have one. */
    suspend fun markers(keys: List<Pair<String, Long>>): Map<Pair<String, Long>, String> = withContext(Dispatchers.IO) {
        val wanted = keys.toHashSet()
        val found = HashMap<Pair<String, Long>, String>()
        val days = keys.map { it.second.toString() }.distinct()
        for (ids in keys.map { it.first }.distinct().chunked(BATCH_SIZE)) {
            val sql = "SELECT tvg_id, day, digest FROM epg_day WHERE tvg_id IN (" + ids.joinToString(",") { "?" } +
                ") AND day IN (" + days.joinToString(",") { "?" } + ")"
            query(sql, (ids + days).toTypedArray()) { cursor ->
                val key = cursor.getString(0) to cursor.getLong(1)
                if (key in wanted) found[key] = cursor.getString(2)
            }
        }
        found
    }

    /** Marks the channel-days as checked now: their stored guide is still current. */
    suspend fun confirmDays(days: List<Pair<String, Long>>): Unit = withContext(Dispatchers.IO) {
        val checkedAt = now()
        transaction { db ->
            for ((id, day) in days) {
                db.execSQL("UPDATE epg_day SET fetched_at = ? WHERE tvg_id = ? AND day = ?", arrayOf<Any>(checkedAt, id, day))
            }
        }
    }

    /**
     * Stores the guide's revision. True when it replaced another one: the days not yet over are
     * then due for a re-check.
     */
    suspend fun storeRevision(revision: Long): Boolean = withContext(Dispatchers.IO) {
        transaction { db ->
            val stored = load(db, "epg_revision")?.toLongOrNull()
            if (stored == revision) return@transaction false
            save(db, mapOf("epg_revision" to revision))
            if (stored == null) return@transaction false
            db.execSQL("UPDATE epg_day SET fetched_at = 0 WHERE day + 86400 > ?", arrayOf<Any>(now()))
            true
        }
    }

    /** SHA-256 (hex) of the source the stored playlist came from. */
    suspend fun accountHash(): String? = readSetting("playlist_source")

    suspend fun clear(): Unit = withContext(Dispatchers.IO) {
        transaction { db ->
            for (table in listOf("channel", "meta", "programme", "programme_detail", "epg_day")) db.delete(table, null, null)
        }
    }

    suspend fun maxCatchupDays(): Int = withContext(Dispatchers.IO) {
        var days = 0
        query("SELECT MAX(timeshift_days) FROM channel", emptyArray()) { days = it.getInt(0) }
        days
    }

    suspend fun readSettings(): Map<String, String> = withContext(Dispatchers.IO) {
        val settings = HashMap<String, String>()
        query("SELECT key, value FROM meta", emptyArray()) { settings[it.getString(0)] = it.getString(1) }
        settings
    }

    suspend fun readSetting(key: String): String? = withContext(Dispatchers.IO) { load(dbHelper.readableDatabase, key) }

    suspend fun writeSetting(key: String, value: String): Unit = withContext(Dispatchers.IO) {
        transaction { db -> save(db, mapOf(key to value)) }
    }

    suspend fun cachedDetail(programme: Programme): String? = withContext(Dispatchers.IO) {
        var text: String? = null
        query(
            "SELECT descr FROM programme_detail WHERE tvg_id = ? AND start_at = ?",
            arrayOf(programme.epgId, programme.start.toString()),
        ) { text = it.getString(0) }
        text
    }

    suspend fun storeDetail(epgId: String, start: Long, text: String): Unit = withContext(Dispatchers.IO) {
        dbHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO programme_detail (tvg_id, start_at, descr) VALUES (?, ?, ?)",
            arrayOf<Any>(epgId, start, text),
        )
    }

    suspend fun loadChannels(): List<ChannelItem> = withContext(Dispatchers.IO) {
        val channels = ArrayList<ChannelItem>()
        query(
            "SELECT stream_id, tvg_id, name, group_title, logo_url, url_template, timeshift_days, sort_index, adult" +
                " FROM channel ORDER BY sort_index",
            emptyArray(),
        ) {
            channels.add(
                ChannelItem(
                    it.getString(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4),
                    it.getString(5), it.getInt(6), it.getInt(7) + 1, it.getInt(8) != 0,
                ),
            )
        }
        channels
    }

    /**
     * Drops the guide outside the days it can show: from the channels' longest catch-up (one day
     * at least, seven at most) back to three days ahead. Returns the programmes dropped.
     */
    suspend fun pruneGuide(): Int = withContext(Dispatchers.IO) {
        var catchup = 0
        query("SELECT MAX(timeshift_days) FROM channel", emptyArray()) { catchup = it.getInt(0) }
        val today = now().floorDiv(86400L) * 86400L
        val bounds = arrayOf((today - (catchup + 1).coerceIn(1, 7) * 86400L).toString(), (today + 4 * 86400L).toString())
        transaction { db ->
            val dropped = db.delete("programme", "start_at < ? OR start_at >= ?", bounds)
            db.delete("programme_detail", "start_at < ? OR start_at >= ?", bounds)
            db.delete("epg_day", "day < ? OR day >= ?", bounds)
            dropped
        }
    }

    /** The settings rows of [keys] that are stored. */
    fun lookup(keys: List<String>): Map<String, String> {
        val found = HashMap<String, String>()
        query(
            "SELECT key, value FROM meta WHERE key IN (" + keys.joinToString(",") { "?" } + ")",
            keys.toTypedArray(),
        ) { found[it.getString(0)] = it.getString(1) }
        return found
    }

    /** Replaces the stored playlist: its channels in order, and its import bookkeeping. */
    fun save(channels: List<ChannelItem>, importedAt: Long, meta: Map<String, String>) {
        transaction { db ->
            val gen = DatabaseUtils.longForQuery(db, "SELECT COALESCE(MAX(gen), 0) + 1 FROM channel", null)
            val row = ContentValues()
            channels.forEachIndexed { index, channel ->
                row.put("stream_id", channel.id)
                row.put("tvg_id", channel.epgId)
                row.put("name", channel.name)
                row.put("group_title", channel.sourceId)
                row.put("logo_url", channel.logoUrl)
                row.put("url_template", channel.urlTemplate)
                row.put("timeshift_days", channel.catchupDays)
                row.put("sort_index", index)
                row.put("gen", gen)
                row.put("adult", if (channel.adult) 1 else 0)
                db.insertWithOnConflict("channel", null, row, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.delete("channel", "gen <> ?", arrayOf(gen.toString()))
            db.delete("meta", "key IN (" + PLAYLIST_KEYS.joinToString(",") { "?" } + ")", PLAYLIST_KEYS)
            db.execSQL("INSERT OR REPLACE INTO meta (key, value) VALUES ('playlist_imported_at', ?)", arrayOf<Any>(importedAt))
            save(db, meta)
        }
    }

    /** How many channels are stored. */
    fun count(): Int = DatabaseUtils.longForQuery(dbHelper.readableDatabase, "SELECT COUNT(*) FROM channel", null).toInt()

    companion object {
        /** Most channel ids one query binds. */
        const val BATCH_SIZE = 200

        private val PLAYLIST_KEYS = arrayOf(
            "playlist_sha256", "playlist_etag", "playlist_last_modified", "playlist_imported_at",
            "playlist_channel_count", "playlist_group_count", "playlist_duplicates", "playlist_source",
        )

        /** The settings row [key], if stored. */
        @JvmStatic
        fun load(db: SQLiteDatabase, key: String): String? =
            db.rawQuery("SELECT value FROM meta WHERE key = ?", arrayOf(key)).use { if (it.moveToFirst()) it.getString(0) else null }

        /** Writes settings rows, replacing those with the same keys. */
        @JvmStatic
        fun save(db: SQLiteDatabase, settings: Map<*, *>) {
            for ((key, value) in settings) {
                db.execSQL("INSERT OR REPLACE INTO meta (key, value) VALUES (?, ?)", arrayOf(key.toString(), value.toString()))
            }
        }
    }
}
