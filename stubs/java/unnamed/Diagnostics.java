// Stand-in for the shrinker's always-throwing stub.
package unnamed;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void illegalState() {
        throw new IllegalStateException();
    }
}
