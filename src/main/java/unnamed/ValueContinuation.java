/*
 * Frame for a suspended PlaylistRepository.compute call. On resume it stores the result, sets the
 * top bit of flags and re-enters compute with a null first argument and this frame.
 */
package unnamed;

public final class ValueContinuation extends ContinuationImpl {
   public Object value;
   public int flags;
   public final PlaylistRepository owner;

   public ValueContinuation(PlaylistRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.compute(null, this);
   }
}
