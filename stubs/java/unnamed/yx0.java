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
    }

    /** coerceIn. */
    public static int m(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Spacer: an empty node. */
    public static void f(Composer composer, UiModifier modifier) {
        UiNode.start(composer, modifier);
        composer.endGroup(true);
    }
}
