// Stand-in for Media3's ConditionVariable.
package unnamed;

import android.os.ConditionVariable;

public final class BlockingCondition {
    private final ConditionVariable condition = new ConditionVariable();

    /**
     * The argument is ignored, and the condition always starts closed, as Media3's
     * ConditionVariable does.
     */
    public BlockingCondition(int unused) {
    }

    public final void open() {
        condition.open();
    }

    public final boolean block(long timeoutMs) {
        return condition.block(timeoutMs);
    }
}
