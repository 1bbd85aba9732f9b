// Stand-in for Kotlin's EmptyList under its shrunk name.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class nf0 {
    public static final List n = CollectionsKt.emptyList();

    private nf0() {
    }
}
