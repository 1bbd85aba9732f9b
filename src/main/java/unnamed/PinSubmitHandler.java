/*
 * Turns the remote's digit keys into PIN digits, passing each one with the overlay's shared state,
 * the request and the stored PIN to PinEntryKt.appendDigit.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;

/** The PIN overlay's key handler: the remote's digit keys enter digits. */
public final class PinSubmitHandler implements Function1<Object, Boolean> {
    private final String storedPin;
    private final PinRequest pinRequest;
    private final MutableState state;

    public PinSubmitHandler(String storedPin, PinRequest pinRequest, MutableState state, byte variant) {
        this.storedPin = storedPin;
        this.pinRequest = pinRequest;
        this.state = state;
    }

    @Override
    public Boolean invoke(Object event) {
        KeyEvent key = (KeyEvent) event;
        int code = key.getKeyCode();
        // Keys outside 0–9 return false so other handlers can take them; digit keys are consumed
        // on both press and release.
        if (code < KeyEvent.KEYCODE_0 || code > KeyEvent.KEYCODE_9) return false;
        if (key.getAction() == KeyEvent.ACTION_DOWN) {
            // Android's digit key codes are consecutive, so KEYCODE_7 minus KEYCODE_0 gives 7,
            // which becomes the char '7'.
            PinEntryKt.appendDigit((char) ('0' + code - KeyEvent.KEYCODE_0), state, pinRequest, storedPin);
        }
        return true;
    }
}
