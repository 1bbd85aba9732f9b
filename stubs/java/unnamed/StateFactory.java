// Stand-in for Compose's mutableStateOf under MediaUtils' name.
package unnamed;

public final class StateFactory {
    private StateFactory() {
    }

    public static StateHolder create(Object value) {
        return new StateHolder(value);
    }
}
