// Stand-in for kotlinx.coroutines' MutableStateFlow(value).
package unnamed;

public final class States {
    private States() {
    }

    public static StateCell mutable(Object value) {
        return new StateCell(value);
    }
}
