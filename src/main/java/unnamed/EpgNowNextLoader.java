/*
 * Coroutine body that reads EPG data from the playlist SQLite database, in one of two modes chosen
 * by the mode byte. Mode 0 takes (tvg id, day) pairs and returns the ones still due for fetching:
 * those with no epg_day row, and those whose day has not ended and whose row is at least three
 * hours old. The other mode takes channel ids and returns a map from id to NowNext, filled from
 * one programme query for now and one for next. Both modes remove duplicates and query in batches
 * of PlaylistData.BATCH_SIZE. invoke runs invokeSuspend on a fresh copy made by create.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EpgNowNextLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the due-pair check, and any other value selects the now/next lookup. create keeps
     * 0 as 0 and turns any other value into 1.
     */
    public final byte mode;
    /**
     * In mode 0 a list of kotlin Pairs (String tvg id, Number day); otherwise a list of String
     * channel ids. Duplicates are allowed, and both modes take distinct values before building
     * queries.
     */
    public final List channelIds;
    public final PlaylistData database;
    /**
     * In seconds, the unit the per-day arithmetic with 86400 assumes, and compared directly with
     * the stored day, fetched_at and start_at values.
     */
    public final long nowTime;

    public EpgNowNextLoader(List channelIds,PlaylistData database,long nowTime,Continuation continuation,byte mode) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2,continuation);
        this.mode = mode;
        this.channelIds = channelIds;
        this.database = database;
        this.nowTime = nowTime;
    }

    @Override
    public final Object invoke(Object scope,Object continuation) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        switch(mode) {
            case 0:
                // Both cases run invokeSuspend on a fresh copy made by create. The copy keeps this mode, so the
                // cases behave the same.
                return ((EpgNowNextLoader) create(cont,coroutineScope)).invokeSuspend(unit);
            default:
                return ((EpgNowNextLoader) create(cont,coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation,Object value) {
        switch(mode) {
            case 0:{
                long nowTime = this.nowTime;
                return new EpgNowNextLoader(channelIds,database,nowTime,continuation,(byte) 0);
            }
            default:{
                long nowTime = this.nowTime;
                return new EpgNowNextLoader(channelIds,database,nowTime,continuation,(byte) 1);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
            byte mode = this.mode;
            long nowTime = this.nowTime;
            PlaylistData database = this.database;
            List channelIds = this.channelIds;
            switch(mode) {
                case 0:{
                    ResultKt.throwOnFailure(value);
                    Object output;
                    // Empty input returns EmptyLists.EMPTY without opening the database.
                    if(channelIds.isEmpty()) {
                        output = EmptyLists.EMPTY;
                    } else {
                        // In mode 0 each element is a Pair of tvg id (first) and day
                        // (second).
                        ArrayList tvgIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(channelIds,10));
                        Iterator iterator = channelIds.iterator();
                        while(iterator.hasNext()) {
                            tvgIds.add((String) ((Pair) iterator.next()).getFirst());
                        }
                        List distinctIds = CollectionUtils.distinct(tvgIds);
                        ArrayList allDays = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(channelIds,10));
                        Iterator dayIterator = channelIds.iterator();
                        while(dayIterator.hasNext()) {
                            long dayValue = ((Number) ((Pair) dayIterator.next()).getSecond()).longValue();
                            allDays.add(new Long(dayValue));
                        }
                        // The distinct days are bound in every batch, so each query can match any
                        // requested id with any requested day.
                        Iterable days = CollectionUtils.distinct(allDays);
                        // Keyed by the same (id, day) Pair shape as channelIds, with
                        // fetched_at as the value, so the lookups below use matching keys.
                        HashMap fetchedAtByKey = new HashMap<>(channelIds.size());
                        SQLiteDatabase readableDatabase = database.dbHelper.getReadableDatabase();
                        ArrayList dayArgs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(days,10));
                        for(Number number : (Iterable<Number>) days) {
                            dayArgs.add(String.valueOf(number.longValue()));
                        }
                        // The ids are queried in batches, so no query binds more variables than
                        // SQLite allows.
                        for(Object batch : CollectionUtils.chunked(PlaylistData.BATCH_SIZE,distinctIds)) {
                            List ids = (List) batch;
                            // One "?" is added per id and per day. The ids are bound first and the
                            // days after, which matches the order of the placeholders in the SQL.
                            String sql = Strings.concat("SELECT tvg_id, day, fetched_at FROM epg_day WHERE tvg_id IN (",
                                CollectionUtils.joinToString(ids,",",null,null,id -> "?",30),") AND day IN (",
                                CollectionUtils.joinToString(days,",",null,null,day -> "?",30),")");
                            Cursor cursor = readableDatabase.rawQuery(sql,
                                (String[]) CollectionUtils.plus(ids,dayArgs).toArray(new String[0]));
                            try {
                                while(cursor.moveToNext()) {
                                    String tvgId = cursor.getString(0);
                                    long day = cursor.getLong(1);
                                    Long boxedDay = new Long(day);
                                    Pair key = new Pair(tvgId,boxedDay);
                                    long fetchedAt = cursor.getLong(2);
                                    fetchedAtByKey.put(key,new Long(fetchedAt));
                                }
                            } catch(Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    AnimationSpecs.closeFinally(cursor,e);
                                }
                            }
                            cursor.close();
                        }
                        // Keeps channelIds' order and duplicates. With nowTime 100000, day 0 is
                        // over because 0 + 86400 <= 100000. Day 86400 fetched at 95000 is fresh
                        // because 5000 < 10800. The same day fetched at 80000 is due, because
                        // 20000 >= 10800 and the day has not ended.
                        ArrayList due = new ArrayList<>();
                        Iterator keyIterator = channelIds.iterator();
                        while(keyIterator.hasNext()) {
                            Object next;
                            Object candidate = next = keyIterator.next();
                            Pair key = (Pair) next;
                            Long stored = (Long) fetchedAtByKey.get(key);
                            // A pair with no epg_day row is always added as due.
                            if(stored != null) {
                                long fetchedAt = stored;
                                // skip days that are already over or were fetched within the last three hours
                                if(((Number) key.getSecond()).longValue() + 86400L <= nowTime || nowTime - fetchedAt < 10800L) {
                                    continue;
                                }
                            }
                            due.add(candidate);
                        }
                        output = due;
                    }
                    return output;
                }
                default:{
                    ResultKt.throwOnFailure(value);
                    Object output;
                    if(channelIds.isEmpty()) {
                        // Empty input returns EmptyMap.INSTANCE without opening the database.
                        output = EmptyMap.INSTANCE;
                    } else {
                        // Start time for the timing log written after all batches.
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        List ids = CollectionUtils.distinct(channelIds);
                        HashMap nowNextById = new HashMap<>(ids.size());
                        HashMap nowById = new HashMap<>(ids.size());
                        HashMap nextById = new HashMap<>(ids.size());
                        // Each element of batches is a list of ids queried together, so each query's
                        // IN list covers one sub-list.
                        List batches = CollectionUtils.chunked(PlaylistData.BATCH_SIZE,ids);
                        int size = batches.size();
                        int i = 0;
                        while(i < size) {
                            Object element = batches.get(i);
                            i++;
                            List batch = (List) element;
                            String joined = CollectionUtils.joinToString(batch,",",null,null,id -> "?",30);
                            // For each tvg id this selects the largest start_at in the range
                            // (nowTime - 86400, nowTime]. SQLite takes the bare stop_at and title
                            // from the row that holds the MAX. With nowTime 1000 the range is
                            // (-85400, 1000]. The batch ids are bound first, then nowTime, then
                            // nowTime - 86400, in placeholder order.
                            String sqlNowNext = StringsKt__IndentKt.trimIndent("\n                    SELECT tvg_id, MAX(start_at) AS start_at, stop_at, title\n                      FROM programme\n                     WHERE tvg_id IN ("
                                +joined+") AND start_at <= ? AND start_at > ?\n                     GROUP BY tvg_id\n                    ");
                            String[] args = (String[]) CollectionUtils.plus(batch,
                                Effects.listOf(new String[]{String.valueOf(nowTime),String.valueOf(nowTime-86400L)}))
                                .toArray(new String[0]);
                            CursorCallback callback = new CursorCallback((byte) 0,nowTime,nowById);
                            database.query(sqlNowNext,args,callback);
                            // For each tvg id this selects the smallest start_at in the range
                            // (nowTime, nowTime + 43200), which is the next twelve hours. With
                            // nowTime 1000 the range is (1000, 44200). The rows go into nextById
                            // through ProgrammeCollector.
                            database.query(StringsKt__IndentKt.trimIndent("\n                    SELECT tvg_id, MIN(start_at) AS start_at, stop_at, title\n                      FROM programme\n                     WHERE tvg_id IN ("
                            +joined
                            +") AND start_at > ? AND start_at < ?\n                     GROUP BY tvg_id\n                    "),
                                (String[]) CollectionUtils.plus(batch,
                                Effects.listOf(new String[]{String.valueOf(nowTime),String.valueOf(43200L+nowTime)}))
                                .toArray(new String[0]),new ProgrammeCollector(nextById,(byte) 0));
                        }
                        for(String channelId : (List<String>) ids) {
                            Programme now = (Programme) nowById.get(channelId);
                            Programme next = (Programme) nextById.get(channelId);
                            // Channels with neither programme are left out, so nowNextById.size() can be
                            // smaller than ids.size(). The log reports it as "answered".
                            if(now == null && next == null) {
                                continue;
                            }
                            nowNextById.put(channelId,new NowNext(now,next));
                        }
                        // Nanoseconds divided by 1000, so the logged duration is in microseconds.
                        TimingLog.log((SystemClock.elapsedRealtimeNanos()-elapsedRealtimeNanos)/1000L,"sql nowNext",
                            ids.size()+" channels, "+nowNextById.size()+" answered");
                        output = nowNextById;
                    }
                    return output;
                }
            }
        } catch(Throwable failure) {
            // Goes through rethrow so that any Throwable, checked ones included, leaves unwrapped.
            throw rethrow(failure);
        }
    }
    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
