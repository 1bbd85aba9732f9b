/*
 * Holds the resumed result, a state word and saved fields for a suspended
 * GuideRepository.findProgrammeTitle call, and re-enters that call with itself.
 */
package unnamed;

import java.io.Serializable;

public final class StateContinuation extends BaseContinuation {
    public ResultPair state;
    public int resultState;
    public String label;

    public final GuideRepository invoker;
    public String name;
    public Serializable payload;
    public long timestamp;
    public Object result;

    public StateContinuation(GuideRepository repository, BaseContinuation completion) {
        super(completion);
        this.invoker = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resultState and keeps the rest.
        this.resultState |= Integer.MIN_VALUE;
        return this.invoker.findProgrammeTitle(null, this);
    }

}
