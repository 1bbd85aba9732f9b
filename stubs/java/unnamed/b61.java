// Stand-in for Kotlin's IntProgressionIterator under its shrunk name: p = hasNext.
package unnamed;

import java.util.NoSuchElementException;

public final class b61 {
    private final int last;
    private final int step;
    private int next;
    public boolean p;

    b61(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.p = step > 0 ? first <= last : first >= last;
        this.next = p ? first : last;
    }

    public int nextInt() {
        if (!p) throw new NoSuchElementException();
        int value = next;
        if (value == last) {
            p = false;
        } else {
            next += step;
        }
        return value;
    }
}
