/*
 * Coroutine body that starts the pairing view model by awaiting its resumeOrOpen. invokeSuspend
 * works as a two-step state machine on label: step 0 makes the call, and if that suspends, the
 * coroutine later re-enters at step 1 to finish. create and invoke build a fresh copy from owner
 * and kind for each run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A view model's start, launched from its constructor. Kind 0: the pairing view model
 * (PairingViewModel) loads its stored session or opens a new one.
 */
public final class StartupTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object owner;
    public final int kind;
    public int label;

    public StartupTask(Object owner, Continuation completion, int kind) {
        // Arity 2 matches the (scope, continuation) shape of Function2.
        super(2, completion);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Each invoke runs a new copy starting at label 0, so this instance's label is left
        // untouched.
        return ((StartupTask) create(completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new StartupTask(this.owner, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resumption after suspension lands in case 1, not case
                // 0 again.
                this.label = 1;
                Object loaded = ((PairingViewModel) this.owner).resumeOrOpen(this);
                if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return loaded;
                }
                break;
            case 1:
                // A failure from resumeOrOpen arrives here in result and is rethrown; otherwise
                // the task ends with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
