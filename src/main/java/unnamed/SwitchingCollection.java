/*
 * Values view over one of two owners: kind 0 forwards to an IndexedMap and every other kind to a
 * TrieMapBuilder. Queries, clear, size and iteration go straight to the owner. Bulk removals use
 * AbstractCollection's iterator-based code, and for kind 0 they first check that the map is
 * writable. add always throws.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class SwitchingCollection extends AbstractCollection implements Collection, ReadOnlyMarker {
    public final byte kind;
    public final Object owner;

    public SwitchingCollection(Object owner, byte kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean add(Object element) {
        // Both branches throw, so no single element can be added through this view.
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection elements) {
        switch (kind) {
            case 0:
                {
                    elements.getClass();
                    throw new UnsupportedOperationException();
                }
            default:
                // AbstractCollection.addAll calls add for each element, so a non-empty argument
                // throws, while an empty one returns false.
                return super.addAll(elements);
        }
    }

    @Override
    public final void clear() {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((IndexedMap) owner).clear();
                return;
            default:
                ((TrieMapBuilder) owner).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object value) {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return ((IndexedMap) owner).containsValue(value);
            default:
                return ((TrieMapBuilder) owner).containsValue(value);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (kind) {
            case 0:
                return ((IndexedMap) owner).isEmpty();
            default:
                // For other kinds, AbstractCollection checks size() == 0, which reads the
                // builder's count.
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    IndexedMap map = (IndexedMap) owner;
                    return new IndexedMapIterator(map, (byte) 2);
                }
            default:
                {
                    TrieMapBuilder builder = (TrieMapBuilder) owner;
                    // Values are walked with eight ValueCursor instances, each built with byte 2,
                    // handed to TrieMapValuesIterator.
                    TrieCursor[] cursors = new TrieCursor[8];
                    for (int i = 0; i < 8; i++) {
                        cursors[i] = new ValueCursor((byte) 2);
                    }
                    return new TrieMapValuesIterator(builder, cursors);
                }
        }
    }

    @Override
    public boolean remove(Object element) {
        switch (kind) {
            case 0:
                {
                    IndexedMap map = (IndexedMap) this.owner;
                    // checkWritable runs before the search, so a map that is not writable fails
                    // even when the value is absent. Only the entry at the index returned by
                    // indexOfValue is removed.
                    map.checkWritable();
                    int index = map.indexOfValue(element);
                    boolean removed;
                    if (index < 0) {
                        removed = false;
                    } else {
                        map.removeAt(index);
                        removed = true;
                    }
                    return removed;
                }
            default:
                // AbstractCollection.remove finds the element by iteration and removes it through
                // the iterator.
                return super.remove(element);
        }
    }

    @Override
    public boolean removeAll(Collection elements) {
        switch (kind) {
            case 0:
                {
                    elements.getClass();
                    ((IndexedMap) owner).checkWritable();
                    return super.removeAll(elements);
                }
            default:
                return super.removeAll(elements);
        }
    }

    @Override
    public boolean retainAll(Collection elements) {
        switch (kind) {
            case 0:
                {
                    elements.getClass();
                    ((IndexedMap) owner).checkWritable();
                    return super.retainAll(elements);
                }
            default:
                return super.retainAll(elements);
        }
    }

    @Override
    public final int size() {
        byte kind = this.kind;
        Object owner = this.owner;
        int size;
        switch (kind) {
            case 0:
                // Sizes come straight from the owner's count field rather than from counting
                // through the iterator.
                size = ((IndexedMap) owner).count;
                break;
            default:
                size = ((TrieMapBuilder) owner).count;
                break;
        }
        return size;
    }
}
