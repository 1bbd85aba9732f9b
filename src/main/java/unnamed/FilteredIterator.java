/*
 * Lazily yields only those items of the source sequence for which the sequence's predicate returns
 * true. It reads ahead by one item and caches the match in nextItem. hasNext and next both start
 * the look-ahead when state is -1, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator implements Iterator, ReadOnlyMarker {
    public Object nextItem;
    public final FilteringSequence sequence;
    public final Iterator iterator;
    // -1: not yet looked ahead, 0: no more items, 1: nextItem holds the next match
    public int state;

    public FilteredIterator(FilteringSequence sequence) {
        this.sequence = sequence;
        FilteringSequence source = (FilteringSequence) sequence.source;
        iterator = new SequenceCursor(source);
        state = -1;
    }

    /**
     * Consumes source items until one matches, so a run of non-matching items is skipped in a
     * single call; running out sets state to 0.
     */
    public final void findNext() {
        while (true) {
            Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                break;
            }
            Object item = iterator.next();
            if ((Boolean) ((FilterFunction) sequence.predicate).invoke(item)) {
                nextItem = item;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (state == -1) {
            findNext();
        }
        return state == 1;
    }

    @Override
    public final Object next() {
        if (state == -1) {
            findNext();
        }
        if (state != 0) {
            Object item = this.nextItem;
            // Clearing nextItem drops the reference, and resetting state to -1 makes the next call
            // look ahead again.
            this.nextItem = null;
            state = -1;
            return item;
        }
        Failures.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
