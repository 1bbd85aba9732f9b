// Stand-in for Kotlin's CollectionsKt under its shrunk name: A0 joinToString, G0 plus, r0 chunked, t0 distinct.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class su {
    private su() {
    }

    /** joinToString(separator, prefix, postfix, transform); a null prefix or postfix is the default "". */
    public static String A0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return CollectionsKt.joinToString(iterable, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static List G0(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static ArrayList r0(int size, Iterable iterable) {
        return new ArrayList(CollectionsKt.chunked(iterable, size));
    }

    public static List t0(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }
}
