package unnamed;

/** The channel list's strings accessor. */
public final class ListStrings {
    private ListStrings() {
    }

    public static ChannelListStrings current() {
        return StringTable.ENGLISH;
    }
}
