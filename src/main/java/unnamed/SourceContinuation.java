/*
 * Suspension frame for GuideRepository.lookupSourceKey that keeps channelRef, pair and mutex
 * across suspension. invokeSuspend records the resumed result, sets the top bit of label, and
 * calls lookupSourceKey again with null and this frame.
 */
package unnamed;

public final class SourceContinuation extends ContinuationImpl {
    public ChannelRef channelRef;
    public ResultPair pair;
    public Mutex mutex;
    public Object result;
    public int label;
    public final GuideRepository this$0;

    public SourceContinuation(GuideRepository guideRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = guideRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.lookupSourceKey(null, this);
    }
}
