// Stand-in for Compose's mutableStateOf under this holder's name.
package unnamed;

public final class StateHelper {
    private StateHelper() {
    }

    public static MutableState createState(Object value) {
        return new MutableState(value);
    }
}
