// Stand-in for Kotlin's Function0 under its shrunk name.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface lr0 extends Function0<Object> {
}
