// Stand-in for Guava's ComparisonChain (a compare ints, b compare with a comparator, c compareFalseFirst, e result); hands on to Guava.
package unnamed;

import java.util.Comparator;

public final class kw {
    public static final kw a = new kw(com.google.common.collect.ComparisonChain.start());
    private final com.google.common.collect.ComparisonChain chain;

    public kw(com.google.common.collect.ComparisonChain chain) {
        this.chain = chain;
    }

    public final kw a(int left, int right) {
        return new kw(chain.compare(left, right));
    }

    public final kw b(Object left, Object right, Comparator comparator) {
        return new kw(chain.compare(left, right, comparator));
    }

    public final kw c(boolean left, boolean right) {
        return new kw(chain.compareFalseFirst(left, right));
    }

    public final int e() {
        return chain.result();
    }

    public final kw compareFlags(boolean left, boolean right) {
        return c(left, right);
    }

    public final kw compareWith(Object left, Object right, Comparator comparator) {
        return b(left, right, comparator);
    }

    public final kw compareInts(int left, int right) {
        return a(left, right);
    }

    public final int result() {
        return e();
    }
}
