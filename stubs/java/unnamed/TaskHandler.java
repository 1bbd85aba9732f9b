// Stand-in for Media3's HandlerWrapper as PlaybackTracker's release sees it.
package unnamed;

import android.os.Handler;

public final class TaskHandler {
    public final Handler handler;

    public TaskHandler(Handler handler) {
        this.handler = handler;
    }

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public final void clear() {
        handler.removeCallbacksAndMessages(null);
    }
}
