// Stand-in for the merged Kotlin bound function references (FunctionReferenceImpl): calls the receiver's method of that name.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BoundMethodReference extends FunctionReferenceImpl implements Function1, Function2 {
    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /** A call without arguments (FunctionReferenceBase's Function0). */
    public Object invoke() {
        return callBound();
    }

    @Override
    public Object invoke(Object argument) {
        return callBound(argument);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return callBound(first, second);
    }

    private Object callBound(Object... arguments) {
        Object receiver = getBoundReceiver();
        for (Method m : receiver.getClass().getMethods()) {
            // Matches by name and argument count only, not by signature, so equal-arity public
            // overloads run whichever getMethods lists first; a Kotlin reference calls its one
            // named signature.
            if (m.getName().equals(getName()) && m.getParameterCount() == arguments.length) {
                try {
                    Object result = m.invoke(receiver, arguments);
                    return m.getReturnType() == void.class ? Unit.INSTANCE : result;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
        throw new NoSuchMethodError(getName());
    }
}
