/*
 * Carries the resumed result and state word of a suspended SuspendingTask.run call, and re-enters
 * run with itself when resumed.
 */
package unnamed;

public final class TaskCallContinuation extends BaseContinuation {
    public Object result;
    public int resultState;
    public final SuspendingTask invoker;

    public TaskCallContinuation(SuspendingTask task, f10 completion) {
        super(completion);
        this.invoker = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resultState and leaves the others unchanged.
        this.resultState |= Integer.MIN_VALUE;
        return this.invoker.run(null, this);
    }

}
