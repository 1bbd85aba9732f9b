package unnamed;

import java.lang.reflect.Method;

/**
 * Looks up Throwable's suppressed-exception methods by reflection once, at class load. Either
 * field is null when Throwable has no such public method.
 */
public abstract class SuppressedExceptions {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                method = null;
                break;
            }
            method = methods[i];
            if (ObjectUtils.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                parameterTypes.getClass();
                // Only the overload with exactly one Throwable parameter is accepted.
                if (ObjectUtils.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        int length2 = methods.length;
        Method method2 = null;
        int i2 = 0;
        while (true) {
            if (i2 >= length2) {
                break;
            }
            Method method3 = methods[i2];
            // The first method named getSuppressed is taken, whatever its parameters.
            if (ObjectUtils.areEqual(method3.getName(), "getSuppressed")) {
                method2 = method3;
                break;
            }
            i2++;
        }
        getSuppressedMethod = method2;
    }
}
