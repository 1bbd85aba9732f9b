// Stand-in for Kotlin's StringsKt__IndentKt (a part class Java cannot reach): trimIndent.
package unnamed;

import kotlin.text.StringsKt;

public final class StringsKt__IndentKt {
    private StringsKt__IndentKt() {
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
