// Stand-in for Guava's ComparatorOrdering (Ordering.from).
package unnamed;

import java.util.Comparator;

public final class CapabilityProfileImpl extends CapabilityProfile {
    public final Comparator comparator;

    /**
     * Unlike Guava's Ordering.from, a null comparator is accepted.
     */
    public CapabilityProfileImpl(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }
}
