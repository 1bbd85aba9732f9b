// Stand-in for Kotlin's Function0 under the shrinker's name (its method called run here).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ActionBlock extends Function0<Object> {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
