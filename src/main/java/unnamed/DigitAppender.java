/*
 * Turns one keypad press into a new PinState in state. Clear and backspace rebuild the entry with
 * PinState.copy; any other key goes to PinEntryKt.appendDigit together with the pending request
 * and the stored PIN.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A keypad key's click: C clears the entry, ⌫ deletes its last digit, a digit is appended. */
public final class DigitAppender implements Function0<Unit> {
    private final char key;
    private final MutableState state;
    private final PinRequest pendingPayment;
    private final String storedPin;

    public DigitAppender(char key, MutableState state, PinRequest pendingPayment, String storedPin) {
        this.key = key;
        this.state = state;
        this.pendingPayment = pendingPayment;
        this.storedPin = storedPin;
    }

    @Override
    public Unit invoke() {
        PinState pin = (PinState) state.getValue();
        if (key == 'C') {
            state.setValue(PinState.copy(pin, "", null, null, 5));
        } else if (key == 9003) {
            // Backspace on an empty entry leaves it empty instead of calling substring(0, -1),
            // which would throw.
            state.setValue(PinState.copy(pin, pin.entered.isEmpty() ? "" : pin.entered.substring(0, pin.entered.length() - 1), null, null, 5));
        } else {
            // This branch does no filtering of its own: any key that is not clear or backspace is
            // passed on as it is.
            PinEntryKt.appendDigit(key, state, pendingPayment, storedPin);
        }
        return Unit.INSTANCE;
    }
}
