// Stand-in for Kotlin's outlined NoSuchElementException.
package unnamed;

import java.util.NoSuchElementException;

public final class Failures {
    private Failures() {
    }

    public static void fail() {
        throw new NoSuchElementException();
    }

    /** A when with no matching branch. */
    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
