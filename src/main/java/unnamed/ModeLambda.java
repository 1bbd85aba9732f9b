/*
 * When its restart scope is invoked, reruns RemotePanel.ModeBandL with the captured mode and
 * modifier. The second argument is ignored, and the variant byte is never stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns RemotePanel.ModeBandL with its arguments (its restart scope). */
public final class ModeLambda implements Function2<Object, Object, Unit> {
    private final int changed;
    private final RemoteMode mode;
    private final UiModifier modifier;

    public ModeLambda(byte variant, int changed, RemoteMode mode, UiModifier modifier) {
        this.changed = changed;
        this.mode = mode;
        this.modifier = modifier;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        // Bit 0 is set before the flags pass through updateChangedFlags.
        RemotePanel.ModeBandL(mode, modifier, (UiComposer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
