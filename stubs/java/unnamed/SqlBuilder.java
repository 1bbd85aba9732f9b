// Stand-in for the shrinker's outlined string concatenation of five parts.
package unnamed;

public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static String build(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
