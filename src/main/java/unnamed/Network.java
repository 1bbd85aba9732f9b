package unnamed;

/** Holder of the app's current string table. */
public final class Network {
    private static final StringTable STRINGS = new StringTable();

    private Network() {
    }

    public static StringTable strings() {
        return STRINGS;
    }
}
