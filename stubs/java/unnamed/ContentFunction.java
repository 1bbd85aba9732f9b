// Stand-in for Kotlin's Function3 under the shrinker's name.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ContentFunction extends Function3<Object, Object, Object, Object> {
}
