// Stand-in for kotlin.text helpers (substringBefore, lastIndexOf$default, contains$default).
package unnamed;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    public static int lastIndexOf(String text, char c, int startIndex, int mask) {
        return (mask & 2) != 0 ? text.lastIndexOf(c) : text.lastIndexOf(c, startIndex);
    }

    public static boolean contains(String text, char c) {
        return text.indexOf(c) >= 0;
    }
}
