/*
 * Frame for a suspended FlowScope.update call. Its fields hold the call's locals, and resuming
 * re-enters update with this frame.
 */
package unnamed;

public final class FlowContinuation extends ContinuationImpl {
   public FlowState state;
   public FlowRef flow;
   public float weight;
   public Object value;
   public int flags;
   public final FlowScope owner;

   public FlowContinuation(FlowScope owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // Sets the top bit of flags before re-entering update, which is passed placeholder nulls and
      // zeros and this frame.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.update(null, null, 0.0F, 0.0F, this);
   }
}
