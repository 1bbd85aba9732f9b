// Stand-in for the merged Kotlin bound function references (FunctionReferenceImpl): calls the named one-argument method of the receiver.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SourceResolver extends FunctionReferenceImpl implements Function1 {
    public SourceResolver(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object argument) {
        Object receiver = getBoundReceiver();
        for (Method m : receiver.getClass().getMethods()) {
            if (m.getName().equals(getName()) && m.getParameterCount() == 1) {
                try {
                    Object result = m.invoke(receiver, argument);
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
