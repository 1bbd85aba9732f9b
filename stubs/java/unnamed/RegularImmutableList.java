// Stand-in for Guava's RegularImmutableList (EMPTY: the empty list).
package unnamed;

public final class RegularImmutableList extends ObjectList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0]);
    public final Object[] items;

    public RegularImmutableList(Object[] items) {
        this.items = items;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= items.length) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + items.length);
        }
        return items[index];
    }

    @Override
    public final int size() {
        return items.length;
    }
}
