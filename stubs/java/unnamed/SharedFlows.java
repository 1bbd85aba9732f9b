// Stand-in for kotlinx.coroutines' MutableSharedFlow$default (mask 5: replay 0, overflow SUSPEND).
package unnamed;

public final class SharedFlows {
    private SharedFlows() {
    }

    public static MessageSink create(int extraBufferCapacity, int mask) {
        return new MessageSink(0, (mask & 2) != 0 ? 0 : extraBufferCapacity);
    }
}
