// Stand-in for kotlinx.coroutines' Dispatchers.Default under the shrinker's holder name.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultPolicy {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    private DefaultPolicy() {
    }
}
