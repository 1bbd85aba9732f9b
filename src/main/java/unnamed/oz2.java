package unnamed;

/** The channel list's strings accessor. */
public final class oz2 {
    private oz2() {
    }

    public static ua3 a() {
        return StringTable.ENGLISH;
    }
}
