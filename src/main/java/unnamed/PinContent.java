/*
 * Recomposes the PIN entry with the same request, stored PIN and modifier when Compose calls it
 * back with a composer; the second argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns PinEntryKt.PinEntry with its arguments (its restart scope). */
public final class PinContent implements Function2<Object, Object, Unit> {
    private final PinRequest pinRequest;
    private final String storedPin;
    private final Modifier modifier;
    private final int changed;

    public PinContent(PinRequest pinRequest, String storedPin, Modifier modifier, int changed, byte variant) {
        this.pinRequest = pinRequest;
        this.storedPin = storedPin;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        // Bit 1 is set on the saved change flags before ComposeUtils.updateChangedFlags rewrites
        // them for the rerun.
        PinEntryKt.PinEntry(pinRequest, storedPin, modifier, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
