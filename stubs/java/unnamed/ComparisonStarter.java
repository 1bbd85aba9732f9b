// Stand-in for a Guava ComparisonChain started with a first comparison's result.
package unnamed;

import com.google.common.collect.ComparisonChain;

public final class ComparisonStarter {
    private ComparisonStarter() {
    }

    public static ComparisonChain start(int result) {
        return ComparisonChain.start().compare(result, 0);
    }
}
