// Stand-in for Kotlin's Function1 under the name the screens use.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Action1 extends Function1<Object, Object> {
}
