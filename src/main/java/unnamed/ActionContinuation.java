/*
 * Holds the resumed value and a state word for a suspended SuspendingAction.perform call, and
 * re-enters perform with itself when resumed.
 */
package unnamed;

public final class ActionContinuation extends BaseContinuation {
    public Object result;
    public int resultState;

    public final SuspendingAction invoker;

    public ActionContinuation(SuspendingAction action, f10 completion) {
        super(completion);
        this.invoker = action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resultState and keeps its other bits before re-entering perform.
        this.resultState |= Integer.MIN_VALUE;
        return this.invoker.perform(null, this);
    }
}
