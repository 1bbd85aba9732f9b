/*
 * Looks up Throwable's addSuppressed(Throwable) and getSuppressed methods by reflection once, when
 * the class loads, among its public methods. Each field is left null when no matching method is
 * found.
 */
package unnamed;

import java.lang.reflect.Method;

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
            // Resetting method here matters: without it, method would keep the last array element
            // examined even when nothing matched.
            if (i >= length) {
                method = null;
                break;
            }
            method = methods[i];
            if (ObjectUtils.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                parameterTypes.getClass();
                // addSuppressed matches only with exactly one parameter of type Throwable, while
                // getSuppressed below takes the first method with that name.
                if (ObjectUtils.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        int length2 = methods.length;
        Method found = null;
        int index = 0;
        while (true) {
            if (index >= length2) {
                break;
            }
            Method candidate = methods[index];
            if (ObjectUtils.areEqual(candidate.getName(), "getSuppressed")) {
                found = candidate;
                break;
            }
            index++;
        }
        getSuppressedMethod = found;
    }
}
