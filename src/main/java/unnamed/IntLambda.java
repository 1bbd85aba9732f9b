/*
 * Lets PowerButton be called again with the flags it was given. invoke passes those flags with bit
 * 0 set through updateChangedFlags and ignores its second argument. The variant byte is not
 * stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns RemotePanel.PowerButton (its restart scope). */
public final class IntLambda implements Function2<Object, Object, Unit> {
    private final int changed;

    public IntLambda(int changed, byte variant) {
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        RemotePanel.PowerButton((UiComposer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
