// Stand-in for Kotlin's SuspendLambda under its shrunk name: o = create, r = invokeSuspend.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class n13 extends SuspendLambda {
    public n13(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation o(Continuation completion, Object value);

    public abstract Object r(Object result);

    @Override
    public Continuation create(Continuation completion, Object value) {
        return o(completion, value);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return r(result);
    }
}
