// Stand-in for Media3's bandwidth meter with its event dispatcher.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher {
        public final CopyOnWriteArrayList handlers = new CopyOnWriteArrayList();
    }
}
