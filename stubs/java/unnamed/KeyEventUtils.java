// Stand-in for Media3's Assertions and Guava's Ints.toArray.
package unnamed;

import java.util.Collection;

import com.google.common.primitives.Ints;

public final class KeyEventUtils {
    private KeyEventUtils() {
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** checkArgument. */
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static int[] m0(Collection numbers) {
        return Ints.toArray(numbers);
    }
}
