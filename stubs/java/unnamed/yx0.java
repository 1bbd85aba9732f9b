// Stand-in for kotlin.ResultKt under its shrunk name: L = throwOnFailure.
package unnamed;

public final class yx0 {
    private yx0() {
    }

    public static void L(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static long n(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }}
