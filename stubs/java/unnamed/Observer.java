// Stand-in for Compose's SubcomposeLayoutState.
package unnamed;

public final class Observer {
    final DispatcherState reusePolicy;

    public Observer(DispatcherState reusePolicy) {
        this.reusePolicy = reusePolicy;
    }
}
