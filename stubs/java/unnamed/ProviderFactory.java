// Stand-in for rememberNavBackStack's initial value lambda: a back stack of the given keys.
package unnamed;

public final class ProviderFactory implements ActionBlock {
    private final Object[] keys;

    public ProviderFactory(Object[] keys, byte kind) {
        this.keys = keys;
    }

    public Object run() {
        return new NavBackStack(keys);
    }

    @Override
    public Object invoke() {
        return run();
    }
}
