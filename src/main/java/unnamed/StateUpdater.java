package unnamed;

import kotlin.jvm.functions.Function0;

// Resets the target's data to the given range, then hands it to the request's transform if there is one.
public final class StateUpdater implements Function0 {
    public final ViewRequest source;
    public final ViewState target;
    public final long start;
    public final long end;

    public StateUpdater(ViewState target, long start, long end, ViewRequest source) {
        this.target = target;
        this.start = start;
        this.end = end;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        ViewState state = this.target;
        // ready is cleared before the new range is written, so it is false while the transform
        // runs.
        state.data().ready = false;
        state.data().rangeStart = this.start;
        state.data().rangeEnd = this.end;
        Transform transform = this.source.request.transform();
        // With no transform, the data keeps only the reset values.
        if (transform != null) {
            transform.apply(state.data());
        }

        return Unit.INSTANCE;
    }
}
