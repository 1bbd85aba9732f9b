// Stand-in for a composable taking one argument (Function3: value, composer, changed), as NavEntryDecorator's decorate.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface Holder extends Function3<Object, Object, Object, Object> {
}
