// Stand-in for Compose's LazyLayoutItemReusePolicy.
package unnamed;

public final class DispatcherState {
    final Dispatcher factory;

    public DispatcherState(Dispatcher factory) {
        this.factory = factory;
    }
}
