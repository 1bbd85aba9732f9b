// Stand-in for a merged static holder: Kotlin's StringsKt helpers, outlined concatenation and the app's strings accessor.
package unnamed;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {
    }

    /** Outlined string concatenation of a data class's toString. */
    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static StringTable current() {
        return StringTable.ENGLISH;
    }

    public static boolean isBlank(String s) {
        return StringsKt.isBlank(s);
    }

    /** StringsKt.padStart with spaces. */
    public static String padStart(String text, int length) {
        return StringsKt.padStart(text, length, ' ');
    }

    /** StringsKt.take: the first n characters. */
    public static String limit(String s, int n) {
        return StringsKt.take(s, n);
    }

    /** The error shown when a channel has no stream source. */
    public static final PlaybackError NO_SOURCE = new ErrorWrapper(null, (byte) 1);

    public static String substringAfterLast(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
