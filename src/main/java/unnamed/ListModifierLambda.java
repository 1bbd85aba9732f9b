/*
 * Stores the row list, modifier and changed flags of a MenuRowButtons call, so the call can be
 * made again with bit 0 of the flags set through updateChangedFlags.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns RemotePanel.MenuRowButtons with its arguments (its restart scope). */
public final class ListModifierLambda implements Function2<Object, Object, Unit> {
    private final int changed;
    private final List rows;
    private final UiModifier modifier;

    /**
     * The variant byte is accepted but not stored. Only the other three arguments are kept.
     */
    public ListModifierLambda(byte variant, int changed, List rows, UiModifier modifier) {
        this.changed = changed;
        this.rows = rows;
        this.modifier = modifier;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        RemotePanel.MenuRowButtons(rows, modifier, (UiComposer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
