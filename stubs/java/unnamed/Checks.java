// Stand-in for a merged holder: Media3's Assertions.checkState(message, condition) and Compose's updateChangedFlags.
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static int updateChangedFlags(int flags) {
        return ComposeUtils.updateChangedFlags(flags);
    }
}
