/*
 * Plays a focus-navigation sound on the held s4 view when do0.c maps the focus direction to a
 * non-null value; otherwise nothing plays.
 */
package unnamed;

import android.os.Build;
import android.view.SoundEffectConstants;
import kotlin.jvm.functions.Function2;

public final class FocusSoundEffect implements Function2 {
    public final s4 view;

    public FocusSoundEffect(final s4 view) {
        this.view = view;
    }

    @Override
    public final Object invoke(final Object direction, final Object forward) {
        final int focusDirection = ((wn0) direction).a;
        final boolean b = (Boolean) forward;
        final Integer c = do0.c(focusDirection);
        if (c != null) {
            final int intValue = c;
            int effect;
            // From API level 31 the chosen sound also depends on the forward flag via ea.a; older
            // levels use only the direction constant.
            if (Build.VERSION.SDK_INT >= 31) {
                effect = ea.a.a(intValue, b);
            } else {
                effect = SoundEffectConstants.getContantForFocusDirection(intValue);
            }
            this.view.playSoundEffect(effect);
        }
        return cd3.a;
    }
}
