// Stand-in for a merged holder: Kotlin's asList/listOf and Compose's LaunchedEffect.
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class Effects {
    private Effects() {
    }

    public static List listOf(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static List listOfOne(Object item) {
        return Collections.singletonList(item);
    }

    /** LaunchedEffect(key, block). */
    public static void launch(Function2 block, Composer composer, Object key) {
        composer.launchedEffect(new Object[]{key}, block);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static List listOfNotNull(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void launch(Object key1, Object key2, Function2 block, Composer composer) {
        composer.launchedEffect(new Object[]{key1, key2}, block);
    }

    /** DisposableEffect(first, second) { effect(this) }: effect gives the dispose action. */
    public static void bindLifecycle(Object first, Object second, kotlin.jvm.functions.Function1 effect, Composer composer) {
        // The effect gets null where Compose passes a DisposableEffectScope, and its result is
        // used directly as the dispose action.
        composer.disposableEffect(new Object[]{first, second}, () -> (kotlin.jvm.functions.Function0<Object>) effect.invoke(null));
    }
}
