// Stand-in for Kotlin's StringsKt under its shrunk name: J = trimIndent.
package unnamed;

import kotlin.text.StringsKt;

public final class qz2 {
    private qz2() {
    }

    public static String J(String text) {
        return StringsKt.trimIndent(text);
    }
}
