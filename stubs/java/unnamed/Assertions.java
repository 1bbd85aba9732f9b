// Stand-in for the shrinker's outlined throw of Kotlin's NoWhenBranchMatchedException.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Assertions {
    private Assertions() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
