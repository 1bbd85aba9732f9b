// Stand-in for Compose's mutableStateOf under its shrunk holder name.
package unnamed;

public final class gw0 {
    private gw0() {
    }

    public static pt1 I(Object value) {
        return new pt1(value);
    }
}
