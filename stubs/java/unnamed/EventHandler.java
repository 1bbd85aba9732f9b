// Stand-in for Kotlin's Function1 under the shrinker's name.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface EventHandler extends Function1 {
    /** invoke under the name CounterAction calls. */
    default Object handle(Object value) {
        return invoke(value);
    }
}
