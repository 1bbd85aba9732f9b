package unnamed;

/** The strings accessor under the name the playlist code uses. */
public final class AppStrings {
    private AppStrings() {
    }

    public static StringTable current() {
        return StringTable.ENGLISH;
    }
}
