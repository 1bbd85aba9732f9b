/*
 * Loads TV programme schedules from a local database as a two-argument coroutine lambda with two
 * modes, chosen by which constructor ran. Mode 0 takes one channel id and returns a list; mode 1
 * takes a list of ids and returns a map from channel id to its programmes, each list sorted. Both
 * modes first ask for the programme already airing at startTime, meaning the latest start_at after
 * startTime - 86400 and before startTime, then for every programme starting in [startTime,
 * endTime). invoke builds a fresh copy through create and runs that copy.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ProgrammeLoader extends SuspendLambda implements SuspendFunction2 {
    /**
     * 0 for the single-channel constructor, 1 for the list constructor; it also fixes the runtime
     * type of channelIds.
     */
    public final byte mode;
    /**
     * A String in mode 0 and an ArrayList in mode 1; the casts below depend on mode matching this.
     */
    public final Serializable channelIds;
    public final PlaylistData database;
    public final long endTime;
    public final long startTime;

    public ProgrammeLoader(PlaylistData playlistData, String channelId, long start, long end, Continuation continuation) {
        super(2, continuation);
        this.mode = (byte) 0;
        this.database = playlistData;
        this.channelIds = channelId;
        this.startTime = start;
        this.endTime = end;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both modes do the same thing: copy bound to the completion continuation, then run with
        // Unit. create ignores the scope argument.
        switch (this.mode) {
            case 0:
                return ((ProgrammeLoader) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ProgrammeLoader) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.mode) {
            case 0:
                // The copy is built per mode so that channelIds keeps the type its mode expects.
                return new ProgrammeLoader(this.database, (String) this.channelIds, this.startTime, this.endTime, continuation);
            // Uses the list constructor, so a mode 1 copy stays mode 1.
            default:
                return new ProgrammeLoader((ArrayList) this.channelIds, this.database, this.startTime, this.endTime, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                // Rethrows if the resumed result carries a failure, before any query runs.
                ResultKt.throwOnFailure(result);
                ArrayList programmes = new ArrayList();
                long start = this.startTime;
                // Programme already running at the start time, looked up within the previous day
                this.database.query("SELECT tvg_id, MAX(start_at) AS start_at, stop_at, title\n  FROM programme\n WHERE tvg_id = ? AND start_at < ? AND start_at > ?\n GROUP BY tvg_id", new String[]{(String) this.channelIds, String.valueOf(start), String.valueOf(start - 86400L)}, new CursorCallback((byte) 2, start, programmes));
                // Start is inclusive and end exclusive: with startTime 1000 and endTime 2000, a
                // row starting at 1000 is included and one starting at 2000 is not.
                this.database.query("SELECT tvg_id, start_at, stop_at, title\n  FROM programme\n WHERE tvg_id = ? AND start_at >= ? AND start_at < ?\n ORDER BY start_at", new String[]{(String) this.channelIds, String.valueOf(this.startTime), String.valueOf(this.endTime)}, new ListCollector(programmes, (byte) 2));
                return programmes;
            default:
                ResultKt.throwOnFailure(result);
                ArrayList channels = (ArrayList) this.channelIds;
                // An empty id list returns EmptyMap without touching the database.
                if (!channels.isEmpty()) {
                    long startNanos = SystemClock.elapsedRealtimeNanos();
                    HashMap grouped = new HashMap(channels.size());
                    // Query in chunks of 200 channel ids
                    for (Object chunk : CollectionUtils.chunked(200, CollectionUtils.distinct(channels))) {
                        List ids = (List) chunk;
                        // One "?" per id in the chunk, so three ids give "?,?,?".
                        String placeholders = CollectionUtils.joinToString(ids, ",", null, null, id -> "?", 30);
                        // The parameter array is the chunk's ids followed by startTime and
                        // startTime - 86400, matching the IN list and then the two range
                        // placeholders; trimIndent strips the layout whitespace.
                        this.database.query(StringsKt__IndentKt.trimIndent("\n                    SELECT tvg_id, MAX(start_at) AS start_at, stop_at, title\n                      FROM programme\n                     WHERE tvg_id IN (" + placeholders + ") AND start_at < ? AND start_at > ?\n                     GROUP BY tvg_id\n                    "), (String[]) CollectionUtils.plus(ids, Effects.listOf(new String[]{String.valueOf(this.startTime), String.valueOf(this.startTime - 86400L)})).toArray(new String[0]), new CursorCallback((byte) 1, this.startTime, grouped));
                        this.database.query(StringsKt__IndentKt.trimIndent("\n                    SELECT tvg_id, start_at, stop_at, title\n                      FROM programme\n                     WHERE tvg_id IN (" + placeholders + ") AND start_at >= ? AND start_at < ?\n                     ORDER BY tvg_id, start_at\n                    "), (String[]) CollectionUtils.plus(ids, Effects.listOf(new String[]{String.valueOf(this.startTime), String.valueOf(this.endTime)})).toArray(new String[0]), new ProgrammeCollector(grouped, (byte) 1));
                    }
                    // The nanosecond difference divided by 1000 gives microseconds for the log
                    // line.
                    long elapsedMicros = (SystemClock.elapsedRealtimeNanos() - startNanos) / 1000L;
                    int size = channels.size();
                    Collection values = grouped.values();
                    int total = 0;
                    // Counts programmes across all channels for the log message only.
                    for (List list : (Collection<List>) values) {
                        total += list.size();
                    }
                    TimingLog.logElapsed(elapsedMicros, "sql scheduleMany", size + " channels, " + total + " programmes");
                    // Each channel's list is sorted with a ValueFunction comparator before it is
                    // stored; the LinkedHashMap keeps the order in which the HashMap handed out
                    // its entries.
                    LinkedHashMap byChannel = new LinkedHashMap(MapCapacity.forSize(grouped.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                        byChannel.put(entry.getKey(), CollectionUtils.sortedWith((List) entry.getValue(), new ValueFunction((byte) 9)));
                    }
                    return byChannel;
                }
                return EmptyMap.INSTANCE;
        }
    }

    public ProgrammeLoader(ArrayList channelIds, PlaylistData playlistData, long start, long end, Continuation continuation) {
        super(2, continuation);
        this.mode = (byte) 1;
        this.channelIds = channelIds;
        this.database = playlistData;
        this.startTime = start;
        this.endTime = end;
    }
}
