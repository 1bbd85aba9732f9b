// Stand-in for Kotlin's CollectionsKt (Iterables part) under its shrunk name: n0 = collectionSizeOrDefault.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class tu {
    private tu() {
    }

    public static int n0(Iterable iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}
