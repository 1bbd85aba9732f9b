package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row handler for "programme running at a time" queries (tvg_id, start_at, stop_at, title). The
 * query picks the last programme that started by then; this keeps it only if it has not ended.
 * Mode 0 keys it by channel in a map, mode 1 appends it to the channel's list in a map, any other
 * mode appends it to a list.
 */
public final class CursorCallback implements Function1<Cursor, Unit> {
    public final byte mode;
    public final long time;
    public final Object target;

    public CursorCallback(byte mode, long time, Object target) {
        this.mode = mode;
        this.time = time;
        this.target = target;
    }

    @Override
    public final Unit invoke(Cursor cursor) {
        Programme programme = new Programme(cursor.getString(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3));
        if (programme.end > this.time) {
            switch (this.mode) {
                case 0:
                    ((Map) this.target).put(programme.epgId, programme);
                    break;
                case 1:
                    ((Map<String, List>) this.target).computeIfAbsent(programme.epgId, id -> new ArrayList()).add(programme);
                    break;
                default:
                    ((List) this.target).add(programme);
            }
        }
        return Unit.INSTANCE;
    }
}
