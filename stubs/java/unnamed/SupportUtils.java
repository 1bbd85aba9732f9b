// Stand-in for the shrinker's outlined helpers (string concatenation, data-class hash steps).
package unnamed;

public final class SupportUtils {
    private SupportUtils() {
    }

    /** (hash + value's hash) * multiplier: one step of a data class's hashCode. */
    public static int combineHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Outlined concatenation of three parts. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** RendererCapabilities.isFormatSupported: handled, or exceeding capabilities when allowed. */
    public static boolean isSupported(int support, boolean allowExceedsCapabilities) {
        int format = support & 7;
        return format == 4 || (allowExceedsCapabilities && format == 3);
    }

    /** Outlined concatenation of a prefix and a number. */
    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
