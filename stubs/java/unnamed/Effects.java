// Stand-in for the shrinker's merged holder of Kotlin helpers: asList = ArraysKt.asList.
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class Effects {
    private Effects() {
    }

    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }
}
