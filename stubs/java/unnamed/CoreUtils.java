// Stand-in for a merged holder: Kotlin's Intrinsics.areEqual and the screen's system-bar step (no system bars here).
package unnamed;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The bars and the window's aspect are the device's: this host has none, so both are taken and ignored. */
    public static void applySystemBars(SystemBarStyle style, float aspectRatio, Composer composer, int changed) {
    }
}
