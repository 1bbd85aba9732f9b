// Stand-in for Guava's Ordering.natural().reverse() (preference).
package unnamed;

import java.util.Comparator;

public final class Ordering {
    public static final Comparator preference = com.google.common.collect.Ordering.natural().reverse();

    private Ordering() {
    }
}
