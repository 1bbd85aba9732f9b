/*
 * Key handler for the about rows: it consumes BACK and leaves every other key unhandled.
 */
package unnamed;

import android.view.KeyEvent;

/** The about rows' keys: BACK closes the screen. */
public final class AboutActions implements EventHandler {
    private final ActionBlock onBack;

    public AboutActions(ActionBlock onBack) {
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object event) {
        KeyEvent key = (KeyEvent) event;
        if (key.getKeyCode() != KeyEvent.KEYCODE_BACK) return false;
        // Only the release runs onBack, so one press fires it once.
        if (key.getAction() == KeyEvent.ACTION_UP) onBack.run();
        return true;
    }
}
