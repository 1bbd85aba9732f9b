// Stand-in for Media3's HandlerWrapper (SystemHandlerWrapper) around an android Handler.
package unnamed;

import android.os.Handler;

public final class HandlerWrapper {
    public Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public final HandlerMessage obtainMessage(int what, Object obj) {
        HandlerMessage message = obtainSystemMessage();
        message.message = handler.obtainMessage(what, obj);
        return message;
    }

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    /**
     * This stub always returns a new object, while Media3 reuses messages from a pool.
     */
    public static HandlerMessage obtainSystemMessage() {
        return new HandlerMessage();
    }
}
