/*
 * Continuation frame for PairingViewModel.pollUntilDone that holds its locals and label; on
 * resumption it stores the result and re-enters pollUntilDone with itself.
 */
package unnamed;

public final class SuspendContinuation extends g10 {
    public az2 item;
    public Object result;
    public int label;
    public final PairingViewModel owner;

    public SuspendContinuation(final PairingViewModel owner, final g10 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;

        return this.owner.pollUntilDone(null, this);
    }
}
