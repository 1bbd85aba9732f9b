// Stand-in for Guava's RegularImmutableList (q = size, r = the empty list).
package unnamed;

public final class eg2 extends ObjectList {
    public static final eg2 r = new eg2(new Object[0]);
    public final Object[] items;
    public final int q;

    public eg2(Object[] items) {
        this.items = items;
        this.q = items.length;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= q) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + q);
        }
        return items[index];
    }

    @Override
    public final int size() {
        return q;
    }
}
