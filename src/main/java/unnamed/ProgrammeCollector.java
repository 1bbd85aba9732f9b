package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row handler for programme rows (tvg_id, start_at, stop_at, title) by channel. Mode 0 keeps one
 * programme per channel; any other mode appends each to the channel's list.
 */
public final class ProgrammeCollector implements Function1<Cursor, Unit> {
    public final HashMap map;
    public final byte mode;

    public ProgrammeCollector(HashMap map, byte mode) {
        this.map = map;
        this.mode = mode;
    }

    @Override
    public final Unit invoke(Cursor cursor) {
        Programme programme = new Programme(cursor.getString(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3));
        if (this.mode == 0) {
            this.map.put(programme.epgId, programme);
        } else {
            ((HashMap<String, List>) this.map).computeIfAbsent(programme.epgId, id -> new ArrayList()).add(programme);
        }
        return Unit.INSTANCE;
    }
}
