// Stand-in for a merged holder: Kotlin's Intrinsics.throwUninitializedPropertyAccessException and the app's startup global.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeSupport {
    /** What App's startup task made (ContainerFactory.create()). */
    public static Object container;

    private RuntimeSupport() {
    }

    public static void fail(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
