/*
 * Walks a flat array stored as key, value, key, value pairs, and the kind byte picks what next
 * returns: a MapEntry of both slots, the key alone, or the value alone. Each call moves the index
 * two slots ahead.
 */
package unnamed;

public final class EntryIterator extends ArrayEntryIterator {
    public final byte kind;

    public EntryIterator(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                int entryIndex = this.index;
                this.index = entryIndex + 2;
                Object[] array = this.items;
                return new MapEntry(array[entryIndex], array[entryIndex + 1], (byte) 0);
            case 1:
                int keyIndex = this.index;
                this.index = keyIndex + 2;
                return this.items[keyIndex];
            // Any kind other than 0 or 1 lands here and returns the value slot; from index 4 it
            // reads items[5] and leaves index at 6.
            default:
                int valueIndex = this.index;
                this.index = valueIndex + 2;
                return this.items[valueIndex + 1];
        }
    }
}
