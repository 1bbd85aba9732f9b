// Stand-in for Media3's Assertions.checkState(message, condition).
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
