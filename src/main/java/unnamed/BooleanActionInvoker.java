/*
 * Adapts a two-argument function call into a render call that passes the stored enabled flag, the
 * action block and the composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanActionInvoker implements Function2 {
    public final boolean enabled;
    public final ActionBlock action;
    public final byte priority;

    public BooleanActionInvoker(boolean enabled, ActionBlock action, int priority) {
        this.enabled = enabled;
        this.action = action;
        this.priority = (byte) priority;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The incoming changed value is only cast and null-checked. The flags come from priority
        // ORed with 1, so a stored priority of 4 passes 5 to Checks.updateChangedFlags.
        int changed = Checks.updateChangedFlags(priority | 1);
        ContextUtils.render(enabled, action, composer, changed);
        return Unit.INSTANCE;
    }
}
