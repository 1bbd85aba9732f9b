// Stand-in for a Guava ComparisonChain started with a first comparison's result.
package unnamed;

public final class ComparisonStarter {
    private ComparisonStarter() {
    }

    public static kw start(int result) {
        return kw.a.a(result, 0);
    }
}
