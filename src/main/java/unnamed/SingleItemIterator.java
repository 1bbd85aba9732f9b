/*
 * Iterator over exactly one item. The first next() returns the item and sets consumed; after that
 * hasNext() is false and next() calls x11.m().
 */
package unnamed;

public final class SingleItemIterator extends BaseIterator {
    public boolean consumed;
    public final Object item;

    public SingleItemIterator(Object item) {
        this.item = item;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if(!consumed) {
            consumed = true;
            return item;
        }
        x11.m();
        return null;
    }
}
