/*
 * Pairs a header with its list of items. The constructor rejects a null items list by throwing
 * NullPointerException.
 */
package unnamed;

import java.util.List;

public final class ListHolder {
    public final ListHeader header;
    public final List items;

    public ListHolder(ListHeader header, List items) {
        items.getClass();
        this.header = header;
        this.items = items;
    }
}
