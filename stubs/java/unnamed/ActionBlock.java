// Stand-in for Kotlin's Function0 under the name the screens use.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ActionBlock extends Function0<Object> {
}
