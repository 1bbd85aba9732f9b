/*
 * Holds the resumed result, a resultState word and a set of saved fields for a suspended
 * GuideRepository.fetchChannelDays call, and resumes that call with itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScopeContinuation extends BaseContinuation {
    public int resultState;
    public Object result;
    public List items;
    public final GuideRepository invoker;
    public Object saved;
    public StateHolder stateHolder;
    public Map cache;
    public Object value;
    public List pending;
    public ArrayList buffer;
    public Object previous;
    public long startTime;
    public List entries;
    public long endTime;
    public TimingLog tracer;
    public String tag;
    public long elapsed;

    public ScopeContinuation(GuideRepository repository, BaseContinuation completion) {
        super(completion);
        this.invoker = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resultState and keeps the other bits before fetchChannelDays is
        // re-entered with this continuation.
        this.resultState |= Integer.MIN_VALUE;
        return this.invoker.fetchChannelDays(null, null, this);
    }
}
