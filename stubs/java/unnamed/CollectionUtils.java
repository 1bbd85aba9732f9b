// Stand-in for kotlin.collections helpers (plus, take, joinToString$default).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List merge(List first, List second) {
        return CollectionsKt.plus(first, second);
    }

    public static List limit(List list, int count) {
        return CollectionsKt.take(list, count);
    }

    public static String joinToString(List list, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        return CollectionsKt.joinToString(list, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1,
                (mask & 16) != 0 ? "..." : truncated, null);
    }
}
