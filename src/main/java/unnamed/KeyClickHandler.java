/*
 * Holds a keypad button's key, click action, modifier and changed flags, so KeypadButton can be
 * called again with the same arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Reruns PinEntryKt.KeypadButton with its arguments (its restart scope). */
public final class KeyClickHandler implements Function2<Object, Object, Unit> {
    private final char key;
    private final Function0 onClick;
    private final Modifier modifier;
    private final int changed;

    public KeyClickHandler(char key, Function0 onClick, Modifier modifier, int changed) {
        this.key = key;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        // The stored flags go through updateChangedFlags with bit 0 set. The composer is cast to
        // Composer, and the second argument is ignored.
        PinEntryKt.KeypadButton(key, onClick, modifier, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
