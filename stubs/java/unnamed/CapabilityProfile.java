// Stand-in for Guava's Ordering (loosened = reverse).
package unnamed;

import java.util.Comparator;

public abstract class CapabilityProfile implements Comparator {
    /**
     * Reversing twice wraps twice, unlike Guava.
     */
    public CapabilityProfile loosened() {
        CapabilityProfile self = this;
        return new CapabilityProfile() {
            @Override
            public int compare(Object a, Object b) {
                return self.compare(b, a);
            }
        };
    }
}
