// Stand-in for LazyLayout's DisposableEffect block: binds the prefetch handle provider while in the composition.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TrackerBinding implements EventHandler {
    private final ContentHost host;
    private final Object[] provider;

    public TrackerBinding(ContentHost host, Dispatcher dispatcher, Observer observer, ViewTracker tracker, byte kind) {
        this.host = host;
        this.provider = new Object[]{dispatcher, observer, tracker};
    }

    @Override
    public Object invoke(Object scope) {
        host.handleProvider = provider;
        return (Function0<Object>) () -> host.handleProvider = null;
    }
}
