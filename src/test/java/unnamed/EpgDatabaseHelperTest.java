package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EpgDatabaseHelperTest {

    /**
     * Returns the first column of every result row as a string, in cursor order;
     * try-with-resources closes the cursor even if reading throws.
     */
    private static List<String> rows(SQLiteDatabase db, String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    /**
     * Lists user tables by name, skipping platform tables whose names begin with android such as
     * android_metadata, sorted so a fixed list can be compared with equals.
     */
    private static final String TABLES =
            "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'android_%' ORDER BY name";

    @Test
    public void createsSchemaVersion7() {
        EpgDatabaseHelper helper = new EpgDatabaseHelper(RuntimeEnvironment.getApplication(), "epg.db", null, 7);
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(7, db.getVersion());
        assertEquals(List.of("channel", "epg_day", "meta", "programme", "programme_detail"), rows(db, TABLES));
        assertTrue(rows(db, "SELECT name FROM pragma_table_info('channel')").contains("adult"));
        assertEquals(List.of("programme_detail_key"),
                rows(db, "SELECT name FROM sqlite_master WHERE type = 'index' AND tbl_name = 'programme_detail'"));
        helper.close();
    }

    @Test
    public void upgradeFromVersion5KeepsChannelsAndDropsPlaylistMeta() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The file is first created at the current version, so normal creation builds meta and the
        // other tables; only channel is then rebuilt in its older shape.
        EpgDatabaseHelper v5 = new EpgDatabaseHelper(context, "old.db", null, 7);
        SQLiteDatabase db = v5.getWritableDatabase();
        // Turn the fresh schema back into version 5: no adult column, one channel, playlist and guide meta.
        db.execSQL("DROP TABLE channel");
        db.execSQL("CREATE TABLE channel (stream_id TEXT NOT NULL PRIMARY KEY, tvg_id TEXT, name TEXT NOT NULL,"
                + " group_title TEXT NOT NULL DEFAULT '', logo_url TEXT, url_template TEXT NOT NULL,"
                + " timeshift_days INTEGER NOT NULL DEFAULT 0, sort_index INTEGER NOT NULL, gen INTEGER NOT NULL) WITHOUT ROWID");
        // Group title and timeshift days fall back to their defaults; this row is what the upgrade
        // must carry over.
        db.execSQL("INSERT INTO channel (stream_id, name, url_template, sort_index, gen) VALUES ('1', 'One', 'http://x/1', 0, 1)");
        db.execSQL("INSERT INTO meta VALUES ('playlist_etag', 'e1'), ('epg_etag', 'g1')");
        // Setting the user version to 5 before closing makes the next open take the upgrade path
        // from 5 to 7.
        db.setVersion(5);
        v5.close();

        SQLiteDatabase upgraded = new EpgDatabaseHelper(context, "old.db", null, 7).getWritableDatabase();
        assertEquals(List.of("One"), rows(upgraded, "SELECT name FROM channel"));
        // The kept row reads adult as "0", the string getString gives for the integer, so the
        // added column fills old rows with 0.
        assertEquals(List.of("0"), rows(upgraded, "SELECT adult FROM channel"));
        // Of the two meta rows, only playlist_etag is removed by the upgrade; epg_etag survives.
        assertEquals(List.of("epg_etag"), rows(upgraded, "SELECT key FROM meta"));
    }

    @Test
    public void downgradeDropsEverythingAndRebuilds() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        EpgDatabaseHelper newer = new EpgDatabaseHelper(context, "new.db", null, 7);
        SQLiteDatabase db = newer.getWritableDatabase();
        db.execSQL("CREATE TABLE extra (x INTEGER)");
        db.execSQL("INSERT INTO meta VALUES ('playlist_etag', 'e1')");
        // Version 9 is above the helper's 7, so the next open goes through the downgrade path.
        db.setVersion(9);
        newer.close();

        SQLiteDatabase rebuilt = new EpgDatabaseHelper(context, "new.db", null, 7).getWritableDatabase();
        // The hand-made extra table is gone as well as the known ones, and meta comes back empty,
        // so downgrade rebuilds from nothing.
        assertEquals(List.of("channel", "epg_day", "meta", "programme", "programme_detail"), rows(rebuilt, TABLES));
        assertEquals(List.of(), rows(rebuilt, "SELECT key FROM meta"));
    }
}
