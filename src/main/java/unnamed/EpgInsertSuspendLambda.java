package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Rewrites stored programmes and per-day summary rows for each channel and day in one transaction.
 */
public final class EpgInsertSuspendLambda extends SuspendLambda implements SuspendFunction2 {
    public final PlaylistData $dbHelper;
    public final long $fetchedAt;
    public final LinkedHashMap $programmeDigests;
    public final List $programmeRows;
    public final HashMap $programmesByKey;

    public EpgInsertSuspendLambda(List list, PlaylistData dbHelper, HashMap map, long fetchedAt, LinkedHashMap linkedHashMap, Continuation continuation) {
        super(2, continuation);
        this.$programmeRows = list;
        this.$dbHelper = dbHelper;
        this.$programmesByKey = map;
        this.$fetchedAt = fetchedAt;
        this.$programmeDigests = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Builds a fresh instance for this continuation and runs it directly. It always returns
        // Unit.
        EpgInsertSuspendLambda lambda = (EpgInsertSuspendLambda) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        long fetchedAt = this.$fetchedAt;
        LinkedHashMap linkedHashMap = this.$programmeDigests;
        return new EpgInsertSuspendLambda(this.$programmeRows, this.$dbHelper, this.$programmesByKey, fetchedAt, linkedHashMap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.L(obj);
            List list = this.$programmeRows;
            // An empty batch returns before the database is opened.
            if (list.isEmpty()) {
                return Unit.INSTANCE;
            }
            SQLiteDatabase writableDatabase = this.$dbHelper.dbHelper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                SQLiteStatement programmeStatement = writableDatabase.compileStatement("INSERT OR REPLACE INTO programme (tvg_id, start_at, stop_at, title) VALUES (?,?,?,?)");
                try {
                    HashMap map = this.$programmesByKey;
                    long fetchedAt = this.$fetchedAt;
                    LinkedHashMap linkedHashMap = this.$programmeDigests;
                    SQLiteStatement dayStatement = writableDatabase.compileStatement("INSERT OR REPLACE INTO epg_day (tvg_id, day, fetched_at, entries, digest) VALUES (?,?,?,?,?)");
                    try {
                        Iterator it = CollectionUtils.t0(list).iterator();
                        while (it.hasNext()) {
                            Pair key = (Pair) it.next();
                            String tvgId = (String) key.getFirst();
                            long dayStart = ((Number) key.getSecond()).longValue();
                            List programmes = (List) map.get(key);
                            if (programmes == null) {
                                // A day with no parsed programmes is still cleared, and its day
                                // row records 0 entries.
                                programmes = Lists.n;
                            }
                            // 86400 is one day in seconds, so the range is half-open. A day
                            // starting at 0 covers start_at 0 to 86399.
                            long dayEnd = 86400L + dayStart;
                            // Replace all programmes of this channel and day
                            writableDatabase.delete("programme", "tvg_id = ? AND start_at >= ? AND start_at < ?", new String[]{tvgId, String.valueOf(dayStart), String.valueOf(dayEnd)});
                            for (Programme entry : (List<Programme>) programmes) {
                                programmeStatement.clearBindings();
                                programmeStatement.bindString(1, entry.epgId);
                                programmeStatement.bindLong(2, entry.start);
                                programmeStatement.bindLong(3, entry.end);
                                programmeStatement.bindString(4, entry.title);
                                programmeStatement.executeInsert();
                            }
                            // Drop details whose programme no longer exists
                            writableDatabase.delete("programme_detail", "tvg_id = ? AND start_at >= ? AND start_at < ? AND start_at NOT IN (SELECT start_at FROM programme WHERE tvg_id = ? AND start_at >= ? AND start_at < ?)", new String[]{tvgId, String.valueOf(dayStart), String.valueOf(dayEnd), tvgId, String.valueOf(dayStart), String.valueOf(dayEnd)});
                            dayStatement.clearBindings();
                            dayStatement.bindString(1, tvgId);
                            dayStatement.bindLong(2, dayStart);
                            dayStatement.bindLong(3, fetchedAt);
                            dayStatement.bindLong(4, programmes.size());
                            String digest = (String) linkedHashMap.get(key);
                            if (digest == null) {
                                // An empty digest is bound instead of null, because bindString
                                // rejects null.
                                digest = "";
                            }
                            dayStatement.bindString(5, digest);
                            dayStatement.executeInsert();
                        }
                    } catch (Throwable th) {
                        AnimationSpecs.s(dayStatement, th);
                        throw th;
                    }
                    AnimationSpecs.s(dayStatement, null);
                } catch (Throwable th2) {
                    AnimationSpecs.s(programmeStatement, th2);
                    throw th2;
                }
                AnimationSpecs.s(programmeStatement, null);
                // Reached only after both statements are handed off without error. Otherwise
                // endTransaction rolls every day back.
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
            return Unit.INSTANCE;
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
