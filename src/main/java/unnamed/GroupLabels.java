package unnamed;

/** The strings accessor under the name the group list uses. */
public final class GroupLabels {
    private GroupLabels() {
    }

    public static StringTable get() {
        return StringTable.ENGLISH;
    }
}
