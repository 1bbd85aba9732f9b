// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler.Key.
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class HandlerKeys {
    public static final HandlerKeys DEFAULT = new HandlerKeys();
    public final CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;

    private HandlerKeys() {
    }
}
