// Stand-in for a Kotlin comparison lambda: invoke compares two comparable values (compareValues).
package unnamed;

import kotlin.comparisons.ComparisonsKt;

public final class CompareValuesFunction {
    public static final CompareValuesFunction INSTANCE = new CompareValuesFunction();

    public final Object invoke(Object left, Object right) {
        return ComparisonsKt.compareValues((Comparable) left, (Comparable) right);
    }
}
