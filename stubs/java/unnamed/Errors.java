// Stand-in for the shrinker's outlined throw helpers (Kotlin's require/check failures).
package unnamed;

public final class Errors {
    private Errors() {
    }

    /** A failed require: throws IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed check: throws IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's TODO(): throws NotImplementedError. */
    public static void notImplemented() {
        throw new kotlin.NotImplementedError();
    }
}
