package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

import java.util.ArrayList;

public final class EpgDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Set after the first successful open through either getter; volatile so that other threads
     * see the update.
     */
    public volatile boolean opened;

    public static final int INITIAL_STATE = 0;

    public EpgDatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, databaseName, factory, version);
    }

    /**
     * Opens the database for reading, logging the open time until the first open has completed.
     * The base-class getter returns the currently-open database if one is already open, or opens a new one.
     */
    @Override
    public final SQLiteDatabase getReadableDatabase() {
        if (this.opened) {
            SQLiteDatabase readableDatabase = super.getReadableDatabase();
            return readableDatabase;
        }
        // elapsedRealtimeNanos is monotonic, so wall-clock changes do not skew the difference;
        // dividing by 1000 logs microseconds, for example 2,500,000 ns becomes 2500.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        SQLiteDatabase database = super.getReadableDatabase();
        // Set only after super returns, so an open that throws leaves the flag false and the next
        // call is timed again.
        this.opened = true;
        TimingLog.timing((SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1000, "db open", "readable");
        return database;
    }

    /**
     * Opens the database for writing, logging the open time until the first open has completed.
     * The base-class getter returns the currently-open database if one is already open, or opens a new one.
     */
    @Override
    public final SQLiteDatabase getWritableDatabase() {
        if (this.opened) {
            SQLiteDatabase writableDatabase = super.getWritableDatabase();
            return writableDatabase;
        }
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        SQLiteDatabase database = super.getWritableDatabase();
        // The flag is shared with getReadableDatabase, so a writable open that follows a readable
        // one is not timed.
        this.opened = true;
        TimingLog.timing((SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1000, "db open", "writable");
        return database;
    }

    @Override
    public final void onConfigure(SQLiteDatabase db) {
        // Runs on every open before onCreate, onUpgrade and onOpen; with write-ahead logging,
        // readers can run alongside a single writer.
        db.enableWriteAheadLogging();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // channel is keyed by stream_id and has no rowid. onUpgrade repeats this definition
        // verbatim, so change both places together.
        db.execSQL(
                "\n            CREATE TABLE channel (\n                stream_id      TEXT    NOT NULL PRIMARY KEY,\n                tvg_id         TEXT,\n                name           TEXT    NOT NULL,\n                group_title    TEXT    NOT NULL DEFAULT '',\n                logo_url       TEXT,\n                url_template   TEXT    NOT NULL,\n                timeshift_days INTEGER NOT NULL DEFAULT 0,\n                sort_index     INTEGER NOT NULL,\n                gen            INTEGER NOT NULL,\n                adult          INTEGER NOT NULL DEFAULT 0\n            ) WITHOUT ROWID\n        ");
        db.execSQL(
                "\n            CREATE TABLE meta (\n                key   TEXT NOT NULL PRIMARY KEY,\n                value TEXT NOT NULL\n            ) WITHOUT ROWID\n        ");
        db.execSQL(
                "\n            CREATE TABLE programme (\n                tvg_id   TEXT    NOT NULL,\n                start_at INTEGER NOT NULL,\n                stop_at  INTEGER NOT NULL,\n                title    TEXT    NOT NULL,\n                PRIMARY KEY (tvg_id, start_at)\n            ) WITHOUT ROWID\n        ");
        // programme_detail is an ordinary rowid table; its uniqueness on (tvg_id, start_at) comes
        // from the index created next, not from a primary key.
        db.execSQL(
                "\n            CREATE TABLE programme_detail (\n                tvg_id   TEXT    NOT NULL,\n                start_at INTEGER NOT NULL,\n                descr    TEXT    NOT NULL\n            )\n        ");
        db.execSQL(
                "\n            CREATE UNIQUE INDEX IF NOT EXISTS programme_detail_key\n                ON programme_detail (tvg_id, start_at)\n        ");
        // Holds one row per tvg_id and day, and digest is already present, so fresh databases
        // never need the later ALTER.
        db.execSQL(
                "\n            CREATE TABLE epg_day (\n                tvg_id     TEXT    NOT NULL,\n                day        INTEGER NOT NULL,\n                fetched_at INTEGER NOT NULL,\n                entries    INTEGER NOT NULL,\n                digest     TEXT    NOT NULL DEFAULT '',\n                PRIMARY KEY (tvg_id, day)\n            ) WITHOUT ROWID\n        ");
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Collects the table names first and drops the tables only after the cursor is closed.
        ArrayList arrayList = new ArrayList();
        // Filters out SQLite's and Android's own tables, such as android_metadata, so only app
        // tables are dropped.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT LIKE 'android_%'", null);

        try {
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
        } catch (Throwable throwable) {
            // Closes the cursor with the pending error through AnimationSpecs.closeFinally, and
            // the original throwable still propagates.
            try {
                throw throwable;
            } finally {
                AnimationSpecs.closeFinally(cursor, throwable);
            }
        }
        // Normal path: closes the cursor with no pending error.
        AnimationSpecs.closeFinally(cursor, null);

        int index = 0;

        for(int size = arrayList.size(); index < size; ++index) {
            // Each name is wrapped in double quotes so it is used as an identifier exactly as
            // stored.
            db.execSQL("DROP TABLE IF EXISTS \"" + (String)arrayList.get(index) + '"');
        }

        // No app table remains at this point, so onCreate rebuilds the whole schema and all stored
        // data is lost on a downgrade.
        this.onCreate(db);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        // Applied on every open. A negative cache_size is counted in KiB, so -4000 allows about
        // 4000 KiB of page cache.
        db.execSQL("PRAGMA synchronous=NORMAL");
        db.execSQL("PRAGMA cache_size=-4000");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String tail;
        // Chooses one channel step. Below 5 the channel table is rebuilt empty, while exactly 5
        // only gains the adult column. Both steps clear the playlist_ meta entries, and versions 6
        // and later skip this block.
        if (oldVersion < 5) {
            db.execSQL("DROP TABLE IF EXISTS channel");
            db.execSQL(
                    "\n            CREATE TABLE channel (\n                stream_id      TEXT    NOT NULL PRIMARY KEY,\n                tvg_id         TEXT,\n                name           TEXT    NOT NULL,\n                group_title    TEXT    NOT NULL DEFAULT '',\n                logo_url       TEXT,\n                url_template   TEXT    NOT NULL,\n                timeshift_days INTEGER NOT NULL DEFAULT 0,\n                sort_index     INTEGER NOT NULL,\n                gen            INTEGER NOT NULL,\n                adult          INTEGER NOT NULL DEFAULT 0\n            ) WITHOUT ROWID\n        ");
            tail = "DELETE FROM meta WHERE key IN ("
                    + "'playlist_sha256', 'playlist_etag', 'playlist_last_modified', 'playlist_imported_at', "
                    + "'playlist_channel_count', 'playlist_group_count', 'playlist_duplicates', "
                    + "'playlist_source')";
            db.execSQL(tail);
        } else if (oldVersion < 6) {
            db.execSQL(
                    "ALTER TABLE channel ADD COLUMN adult INTEGER NOT NULL DEFAULT 0");
            tail = "DELETE FROM meta WHERE key IN ("
                    + "'playlist_sha256', 'playlist_etag', 'playlist_last_modified', 'playlist_imported_at', "
                    + "'playlist_channel_count', 'playlist_group_count', 'playlist_duplicates', "
                    + "'playlist_source')";
            db.execSQL(tail);
        }
        // Only versions 0 and 1 lack the programme tables. Any version below 2 is also below 4, so
        // the next block then drops and recreates these tables.
        if (oldVersion < 2) {
            db.execSQL(
                    "\n            CREATE TABLE programme (\n                tvg_id   TEXT    NOT NULL,\n                start_at INTEGER NOT NULL,\n                stop_at  INTEGER NOT NULL,\n                title    TEXT    NOT NULL,\n                PRIMARY KEY (tvg_id, start_at)\n            ) WITHOUT ROWID\n        ");
            db.execSQL(
                    "\n            CREATE TABLE programme_detail (\n                tvg_id   TEXT    NOT NULL,\n                start_at INTEGER NOT NULL,\n                descr    TEXT    NOT NULL\n            )\n        ");
        }
        // Versions below 4 get fresh programme, programme_detail and epg_day tables, with epg_day
        // already holding digest, and their epg_ meta entries are cleared.
        if (oldVersion < 4) {
            db.execSQL("DROP TABLE IF EXISTS programme");
            db.execSQL("DROP TABLE IF EXISTS programme_detail");
            db.execSQL(
                    "\n            CREATE TABLE programme (\n                tvg_id   TEXT    NOT NULL,\n                start_at INTEGER NOT NULL,\n                stop_at  INTEGER NOT NULL,\n                title    TEXT    NOT NULL,\n                PRIMARY KEY (tvg_id, start_at)\n            ) WITHOUT ROWID\n        ");
            db.execSQL(
                    "\n            CREATE TABLE programme_detail (\n                tvg_id   TEXT    NOT NULL,\n                start_at INTEGER NOT NULL,\n                descr    TEXT    NOT NULL\n            )\n        ");
            db.execSQL(
                    "\n            CREATE UNIQUE INDEX IF NOT EXISTS programme_detail_key\n                ON programme_detail (tvg_id, start_at)\n        ");
            db.execSQL(
                    "\n            CREATE TABLE epg_day (\n                tvg_id     TEXT    NOT NULL,\n                day        INTEGER NOT NULL,\n                fetched_at INTEGER NOT NULL,\n                entries    INTEGER NOT NULL,\n                digest     TEXT    NOT NULL DEFAULT '',\n                PRIMARY KEY (tvg_id, day)\n            ) WITHOUT ROWID\n        ");
            tail = "DELETE FROM meta WHERE key IN ("
                    + "'epg_etag', 'epg_last_modified', 'epg_imported_at', "
                    + "'epg_programme_count', 'epg_matched_channels', "
                    + "'epg_window_start', 'epg_window_end')";
            db.execSQL(tail);
            // Returning here skips the digest check, because the epg_day just created already has
            // the column.
            return;
        }
        if (oldVersion < 3) {
            db.execSQL("DROP TABLE IF EXISTS programme_detail");
            db.execSQL(
                    "\n            CREATE TABLE programme_detail (\n                tvg_id   TEXT    NOT NULL,\n                start_at INTEGER NOT NULL,\n                descr    TEXT    NOT NULL\n            )\n        ");
            db.execSQL(
                    "\n            CREATE UNIQUE INDEX IF NOT EXISTS programme_detail_key\n                ON programme_detail (tvg_id, start_at)\n        ");
            db.execSQL(
                    "DELETE FROM meta WHERE key IN ('epg_etag', 'epg_last_modified', 'epg_imported_at')");
        }
        // The digest check therefore runs only for oldVersion 4, 5 and 6; from 7 on, epg_day is
        // left as it is.
        if (oldVersion < 4 || oldVersion >= 7) return;

        // Adds epg_day.digest only when the column is not there yet.
        boolean digestColumnExists = false;
        // table_info returns one row per column, with the column's name in its name field.
        String sql = "PRAGMA table_info(epg_day)";
        Cursor cursor = db.rawQuery(sql, null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) if (ObjectUtils.areEqual(cursor.getString(nameIndex), "digest")) {
                digestColumnExists = true;
                break;
            }
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                AnimationSpecs.closeFinally(cursor, throwable);
            }
        }
        AnimationSpecs.closeFinally(cursor, null);

        // ALTER TABLE ADD COLUMN fails on a column that already exists, so this check keeps the
        // step repeatable.
        if (digestColumnExists) return;
        db.execSQL("ALTER TABLE epg_day ADD COLUMN digest TEXT NOT NULL DEFAULT ''");
    }
}
