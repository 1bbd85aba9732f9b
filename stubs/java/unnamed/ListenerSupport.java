// Stand-in for Media3's DefaultAnalyticsCollector.
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSupport extends Callback {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public boolean seekStarted;

    public ListenerSupport(TaskHandler handler) {
        super(handler);
    }

    public final EventInfo createEventTime() {
        return new EventInfo(SystemClock.elapsedRealtime());
    }

    /**
     * eventInfo and eventId go unused here, and each listener is called at once.
     */
    public final void sendEvent(EventInfo eventInfo, int eventId, EventCallback callback) {
        for (Object listener : listeners) {
            callback.invoke((MediaSink) listener);
        }
    }

    @Override
    public final void release() {
        listeners.clear();
    }
}
