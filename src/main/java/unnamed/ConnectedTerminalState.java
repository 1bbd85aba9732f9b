/*
 * State for an established connection. It reports ready and exposes its route, which must be
 * non-null at construction. Each of retry, cancel, connect and reconnect throws
 * IllegalStateException.
 */
package unnamed;

public final class ConnectedTerminalState implements TerminalState {
    public final Route route;

    public ConnectedTerminalState(Route route) {
        route.getClass();
        this.route = route;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final TerminalState retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final Connection connect() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final Route getRoute() {
        return this.route;
    }

    @Override
    public final Connection reconnect() {
        throw new IllegalStateException("already connected");
    }
}
