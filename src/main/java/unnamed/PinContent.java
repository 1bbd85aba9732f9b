package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Reruns PinEntryKt.PinEntry with its arguments (its restart scope). */
public final class PinContent implements Function2<Object, Object, Unit> {
    private final PendingPayment pendingPayment;
    private final String storedPin;
    private final Modifier modifier;
    private final int changed;

    public PinContent(PendingPayment pendingPayment, String storedPin, Modifier modifier, int changed, byte variant) {
        this.pendingPayment = pendingPayment;
        this.storedPin = storedPin;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        PinEntryKt.PinEntry(pendingPayment, storedPin, modifier, (Composer) composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
