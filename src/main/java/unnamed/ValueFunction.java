/*
 * Sorts programmes by ascending start time; kind is stored but compare never reads it.
 */
package unnamed;

import java.util.Comparator;

/** Orders programmes by start time. */
public final class ValueFunction implements Comparator<Programme> {
    public final byte kind;

    public ValueFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Programme a, Programme b) {
        return Long.compare(a.start, b.start);
    }
}
