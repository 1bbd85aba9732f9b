/*
 * Four-argument suspend lambda that pairs a list with a SourceValue. invoke copies both into a new
 * instance bound to the given continuation and runs invokeSuspend at once, which returns them as a
 * ResultPair.
 */
package unnamed;

import java.util.List;

public final class ZipSuspendLambda extends SuspendLambda implements QuadFunction {
    public List inputList;
    public SourceValue source;
    public ZipSuspendLambda(int argumentsCount, Continuation continuation) {
        super(argumentsCount, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.inputList;
        SourceValue sourceValue = this.source;
        // The incoming result goes through ResultKt.throwOnFailure before the pair is built;
        // invoke passes Unit.INSTANCE.
        ResultKt.throwOnFailure(obj);
        return new ResultPair(list, sourceValue);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        SourceValue sourceValue = (SourceValue) obj2;
        ((Number) obj3).longValue();
        // The third argument must be a Number and the fourth a Continuation, or the casts throw.
        Continuation continuation = (Continuation) obj4;
        // A fresh instance per call keeps inputList and source separate between calls.
        ZipSuspendLambda zipSuspendLambda = new ZipSuspendLambda(4, continuation);
        zipSuspendLambda.inputList = list;
        zipSuspendLambda.source = sourceValue;
        Unit unit = Unit.INSTANCE;
        return zipSuspendLambda.invokeSuspend(unit);
    }
}
