// Stand-in for a merged static holder: Kotlin's StringsKt helpers and the app's strings accessor.
package unnamed;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {
    }

    public static StringTable get() {
        return StringTable.ENGLISH;
    }

    public static StringTable current() {
        return StringTable.ENGLISH;
    }

    public static boolean isBlank(String s) {
        return StringsKt.isBlank(s);
    }

    /** StringsKt.take: the first n characters. */
    public static String limit(String s, int n) {
        return StringsKt.take(s, n);
    }
}
