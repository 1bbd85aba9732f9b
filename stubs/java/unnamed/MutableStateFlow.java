// Stand-in for kotlinx.coroutines' MutableStateFlow; hands on to the real one (flow).
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

public final class MutableStateFlow {
    public final kotlinx.coroutines.flow.MutableStateFlow flow;

    public MutableStateFlow(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public final Object getValue() {
        return flow.getValue();
    }

    public final void setValue(Object value) {
        flow.setValue(value);
    }

    /** A null expected value sets the new value unconditionally. */
    public final boolean updateState(Object expected, Object value) {
        if (expected == null) {
            flow.setValue(value);
            return true;
        }
        return flow.compareAndSet(expected, value);
    }
}
