/*
 * Suspension frame for Repository: invokeSuspend stores the resumed result, sets the top bit of
 * label, and calls this$0.i again with null and this frame.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Repository this$0;

    public ResultContinuation(Repository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.i(null, this);
    }
}
