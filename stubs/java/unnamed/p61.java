// Stand-in for Kotlin's compareValues.
package unnamed;

public final class p61 {
    private p61() {
    }

    public static int n(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
