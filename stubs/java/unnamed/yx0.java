// Stand-in for Kotlin's ranges helpers (n = coerceIn).
package unnamed;

public final class yx0 {
    private yx0() {
    }

    public static long n(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
