// Stand-in for Media3's HandlerWrapper (SystemHandlerWrapper) around an android Handler.
package unnamed;

import android.os.Handler;

public final class HandlerWrapper {
    public Handler a;

    public HandlerWrapper(Handler handler) {
        this.a = handler;
    }

    /** obtainMessage(what, obj). */
    public final HandlerMessage b(int what, Object obj) {
        HandlerMessage message = c();
        message.message = a.obtainMessage(what, obj);
        return message;
    }

    public final HandlerMessage obtain(int what, Object obj) {
        return b(what, obj);
    }

    /** post. */
    public final boolean d(Runnable runnable) {
        return a.post(runnable);
    }

    public static HandlerMessage c() {
        return new HandlerMessage();
    }
}
