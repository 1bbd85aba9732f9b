package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Row handler that appends each programme row (tvg_id, start_at, stop_at, title) to a list. */
public final class ListCollector implements Function1<Cursor, Unit> {
    public final ArrayList list;
    public final byte mode;

    public ListCollector(ArrayList list, byte mode) {
        this.list = list;
        this.mode = mode;
    }

    @Override
    public final Unit invoke(Cursor cursor) {
        this.list.add(new Programme(cursor.getString(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3)));
        return Unit.INSTANCE;
    }
}
