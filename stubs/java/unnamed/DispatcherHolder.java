// Stand-in for the serializers module rememberNavBackStack's saver uses (no saved instance state is restored here).
package unnamed;

public final class DispatcherHolder {
    public static final DispatcherHolder DEFAULT = new DispatcherHolder();

    private DispatcherHolder() {
    }
}
