// Stand-in for kotlinx.coroutines' MutableSharedFlow as the session calls it from plain code (emit/send = tryEmit); flow is the real one.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class MessageSink {
    public final kotlinx.coroutines.flow.MutableSharedFlow flow;

    public MessageSink(int replay, int extraBufferCapacity) {
        this.flow = SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.SUSPEND);
    }

    public final boolean emit(Object value) {
        return flow.tryEmit(value);
    }
}
