/*
 * The body of a screen-on effect. invoke sets the window's keep-screen-on flag only when an
 * activity is present and playback is not paused, then returns the matching cleanup.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;
import kotlin.jvm.functions.Function0;

/** Keeps the screen on while playback is not paused; the flag is cleared when the effect leaves. */
public final class KeepScreenOn implements Action1 {
    public final boolean paused;
    public final Activity activity;
    public final byte kind;

    public KeepScreenOn(boolean paused, Activity activity, byte kind) {
        this.paused = paused;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        if (activity != null && !paused) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The cleanup clears the flag without checking paused, so it also removes a flag that an
        // earlier run set.
        return (Function0<Object>) () -> {
            if (activity != null) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return kotlin.Unit.INSTANCE;
        };
    }
}
