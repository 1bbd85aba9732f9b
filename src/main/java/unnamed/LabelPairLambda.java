/*
 * Keeps the up and down labels, the full flag and the changed flags of a BigNavButtons call, so
 * the call can be repeated with the same values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns RemotePanel.BigNavButtons with its arguments (its restart scope). */
public final class LabelPairLambda implements Function2<Object, Object, Unit> {
    private final int changed;
    private final String upLabel;
    private final String downLabel;
    private final boolean full;

    public LabelPairLambda(int changed, String upLabel, String downLabel, boolean full) {
        this.changed = changed;
        this.upLabel = upLabel;
        this.downLabel = downLabel;
        this.full = full;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        // The stored flags go through updateChangedFlags with bit 0 set. The composer is cast to
        // UiComposer.
        RemotePanel.BigNavButtons(upLabel, downLabel, full, (UiComposer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
