// Stand-in for Kotlin's Function2 (the shape of two-argument and suspend one-argument lambdas).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
