package unnamed;

/** The shrinker's holder of the strings accessor under this name. */
public final class Network {
    private Network() {
    }

    public static StringTable current() {
        return StringTable.ENGLISH;
    }

    public static StringTable strings() {
        return StringTable.ENGLISH;
    }
}
