// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass under this holder's name.
package unnamed;

import kotlin.reflect.KClass;

public final class ClassUtils {
    private ClassUtils() {
    }

    public static KClass getKotlinClass(Class type) {
        return ClassRefs.kotlinClass(type);
    }
}
