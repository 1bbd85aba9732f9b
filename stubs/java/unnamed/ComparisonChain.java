// Stand-in for Guava's ComparisonChain.start() under the names DefaultTrackSelector and VideoCandidate use; the chain is kw.
package unnamed;

public final class ComparisonChain {
    public static final kw a = kw.a;
    public static final kw START = kw.a;

    private ComparisonChain() {
    }
}
