/*
 * Resumes the owner's state machine with the value it was resumed with. The suspension marker is
 * passed through unchanged, and any other result is wrapped in a ResultValue.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {
    public final StateOwner owner;
    public Object result;
    public int label;

    public StateMachineContinuation(StateOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        value = this.owner.runStateMachine(null, 0, 0L, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ResultValue(value);
    }
}
