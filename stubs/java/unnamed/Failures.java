// Stand-in for Kotlin's outlined NoSuchElementException.
package unnamed;

import java.util.NoSuchElementException;

public final class Failures {
    private Failures() {
    }

    public static void fail() {
        throw new NoSuchElementException();
    }
}
