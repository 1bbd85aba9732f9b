// Stand-in for the shrinker's merged static holder of string helpers (outlined concatenation).
package unnamed;

public final class Strings {
    private Strings() {
    }

    /** Outlined string concatenation of a data class's toString. */
    public static String v(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
