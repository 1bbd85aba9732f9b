// Stand-in for Kotlin's Function2 under the shrinker's name (a SubcomposeLayout measure block).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface PairHandler extends Function2<Object, Object, Object> {
}
