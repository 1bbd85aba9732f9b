// Stand-in for Media3's ListenerSet of player listeners.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    public boolean released;

    public final void add(PlayerEventListener listener) {
        if (!released) {
            listeners.addIfAbsent(listener);
        }
    }

    public final void remove(PlayerEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Calls listeners at once on this thread, ignoring eventId; Media3 queues the event for its
     * looper.
     */
    public final void sendEvent(int eventId, PlayerEvent event) {
        for (PlayerEventListener listener : listeners) {
            event.invoke(listener);
        }
    }

    public final void release() {
        listeners.clear();
        released = true;
    }
}
