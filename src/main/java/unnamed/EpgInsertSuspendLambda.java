/*
 * Writes fetched programme guide data for a batch of channel days into SQLite within one
 * transaction. Each entry of days is a kotlin Pair of channel id and day start. For each one the
 * code deletes that day's programmes, inserts the supplied ones and drops programme_detail rows
 * whose programme is gone. It then upserts an epg_day row with the fetch time, programme count and
 * digest. invoke builds a fresh copy through create and runs invokeSuspend directly with Unit; any
 * failure ends the transaction without marking it successful, so the batch is rolled back.
 */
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

public final class EpgInsertSuspendLambda extends SuspendLambda implements SuspendFunction2 {
    public final PlaylistData $store;
    /**
     * Written to fetched_at of every epg_day row in this batch.
     */
    public final long $fetchedAt;
    /**
     * Digest per day key, stored in epg_day.digest.
     */
    public final LinkedHashMap $programmeDigests;
    public final List $days;
    /**
     * Programme lists per day key; a missing key means the day has no programmes.
     */
    public final HashMap $programmesByKey;

    public EpgInsertSuspendLambda(List days, PlaylistData store, HashMap programmesByKey, long fetchedAt, LinkedHashMap programmeDigests, Continuation continuation) {
        super(2, continuation);
        this.$days = days;
        this.$store = store;
        this.$programmesByKey = programmesByKey;
        this.$fetchedAt = fetchedAt;
        this.$programmeDigests = programmeDigests;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // create copies the captured values into a new instance bound to completion; the scope is
        // not kept.
        EpgInsertSuspendLambda lambda = (EpgInsertSuspendLambda) create((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        long fetchedAt = this.$fetchedAt;
        LinkedHashMap programmeDigests = this.$programmeDigests;
        return new EpgInsertSuspendLambda(this.$days, this.$store, this.$programmesByKey, fetchedAt, programmeDigests, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            List days = this.$days;
            // An empty batch returns before the database is opened or a transaction begins.
            if (days.isEmpty()) {
                return Unit.INSTANCE;
            }
            SQLiteDatabase database = this.$store.dbHelper.getWritableDatabase();
            database.beginTransaction();
            try {
                SQLiteStatement programmeStatement = database.compileStatement("INSERT OR REPLACE INTO programme (tvg_id, start_at, stop_at, title) VALUES (?,?,?,?)");
                try {
                    HashMap programmesByKey = this.$programmesByKey;
                    long fetchedAt = this.$fetchedAt;
                    LinkedHashMap programmeDigests = this.$programmeDigests;
                    // Both statements are compiled once and rebound for every row.
                    SQLiteStatement dayStatement = database.compileStatement("INSERT OR REPLACE INTO epg_day (tvg_id, day, fetched_at, entries, digest) VALUES (?,?,?,?,?)");
                    try {
                        Iterator it = CollectionUtils.distinct(days).iterator();
                        while (it.hasNext()) {
                            Pair key = (Pair) it.next();
                            String tvgId = (String) key.getFirst();
                            long dayStart = ((Number) key.getSecond()).longValue();
                            List programmes = (List) programmesByKey.get(key);
                            // With no programmes the day is still cleared and recorded with
                            // entries 0.
                            if (programmes == null) {
                                programmes = EmptyLists.EMPTY;
                            }
                            // Example: dayStart 1000 gives the half-open window [1000, 87400) used
                            // by both deletes.
                            long dayEnd = 86400L + dayStart;
                            // Replace all programmes of this channel and day
                            database.delete("programme", "tvg_id = ? AND start_at >= ? AND start_at < ?", new String[]{tvgId, String.valueOf(dayStart), String.valueOf(dayEnd)});
                            // Inserts run before the detail cleanup so that its NOT IN subquery
                            // sees the new programme set.
                            for (Programme entry : (List<Programme>) programmes) {
                                // Bindings are cleared before each row so nothing carries over
                                // from the previous one.
                                programmeStatement.clearBindings();
                                programmeStatement.bindString(1, entry.epgId);
                                programmeStatement.bindLong(2, entry.start);
                                programmeStatement.bindLong(3, entry.end);
                                programmeStatement.bindString(4, entry.title);
                                programmeStatement.executeInsert();
                            }
                            // Drop details whose programme no longer exists
                            database.delete("programme_detail", "tvg_id = ? AND start_at >= ? AND start_at < ? AND start_at NOT IN (SELECT start_at FROM programme WHERE tvg_id = ? AND start_at >= ? AND start_at < ?)", new String[]{tvgId, String.valueOf(dayStart), String.valueOf(dayEnd), tvgId, String.valueOf(dayStart), String.valueOf(dayEnd)});
                            dayStatement.clearBindings();
                            dayStatement.bindString(1, tvgId);
                            dayStatement.bindLong(2, dayStart);
                            dayStatement.bindLong(3, fetchedAt);
                            dayStatement.bindLong(4, programmes.size());
                            String digest = (String) programmeDigests.get(key);
                            // A missing digest is bound as an empty string, since bindString does
                            // not take null.
                            if (digest == null) {
                                digest = "";
                            }
                            dayStatement.bindString(5, digest);
                            dayStatement.executeInsert();
                        }
                    } catch (Throwable dayError) {
                        // Closes the statement with the error attached, then rethrows so the
                        // transaction is never marked successful.
                        AnimationSpecs.closeFinally(dayStatement, dayError);
                        throw dayError;
                    }
                    AnimationSpecs.closeFinally(dayStatement, null);
                } catch (Throwable programmeError) {
                    AnimationSpecs.closeFinally(programmeStatement, programmeError);
                    throw programmeError;
                }
                AnimationSpecs.closeFinally(programmeStatement, null);
                // Marked successful only after both statements closed without error.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // Rethrows the original Throwable unchanged, whether checked or not.
            throw rethrow(error);
        }
    }

    /**
     * Throws error as the inferred type T, so checked exceptions pass without wrapping; it never
     * returns, and the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
