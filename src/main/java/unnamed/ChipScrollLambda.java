/*
 * Runs as a two-argument coroutine body. invoke builds a fresh instance through create and starts
 * it. invokeSuspend then calls toggleSelection once with the state's selected group, its group
 * labels, the strip's list state and the scrolled flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The chip strip's effect: scrolls it to the selected group (toggleSelection) when the strip is shown or the group changes. */
public final class ChipScrollLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ChannelListState state;
    private final LazyListState listState;
    private final MutableState scrolled;
    private final byte kind;
    /**
     * Resume point: 0 before toggleSelection is called, 1 after. A resumed call skips straight to
     * returning Unit.
     */
    private int label;

    public ChipScrollLambda(ChannelListState state, LazyListState listState, MutableState scrolled, Continuation completion, byte kind) {
        super(2, completion);
        this.state = state;
        this.listState = listState;
        this.scrolled = scrolled;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ChipScrollLambda(state, listState, scrolled, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ChipScrollLambda) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure delivered on resume is rethrown here before any step runs.
        kotlin.ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object done = SelectionToggleKt.toggleSelection(state.selectedGroup, state.groupLabels, listState, scrolled, this);
            // While toggleSelection is suspended, the marker is handed back. The coroutine later
            // re-enters with label 1.
            if (done == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return done;
        }
        return Unit.INSTANCE;
    }
}
