package unnamed;

/** The strings accessor under the name the playlist download uses. */
public final class Messages {
    private Messages() {
    }

    public static StringTable get() {
        return StringTable.ENGLISH;
    }
}
