// Stand-in for Kotlin's EmptyMap under its shrunk name.
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class of0 {
    public static final Map n = MapsKt.emptyMap();

    private of0() {
    }
}
