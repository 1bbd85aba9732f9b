// Stand-in for the shrinker's holder of Kotlin's list constants: n = EmptyList.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    public static final List n = CollectionsKt.emptyList();

    private Lists() {
    }
}
