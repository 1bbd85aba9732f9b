/*
 * Reads the current window's bounds from the platform WindowManager. It returns them as a plain
 * Rect for an activity, or paired with the display density as a WindowLayout. Both static
 * instances are of this class and behave the same.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.Objects;

// Window bounds taken from the current WindowMetrics.
public final class WindowBoundsProvider implements BoundsSource, LayoutSource {
    public static final WindowBoundsProvider INSTANCE;
    public static final WindowBoundsProvider COMPAT_INSTANCE;

    @Override
    public Rect currentBounds(Activity obj) {
        // getCurrentWindowMetrics exists from API level 30 onward, so callers must run on such
        // devices.
        WindowMetrics metrics = obj.getSystemService(WindowManager.class).getCurrentWindowMetrics();
        Rect bounds = metrics.getBounds();
        return bounds;
    }

    @Override
    public WindowLayout computeLayout(Context context, DimensionProvider dimensions) {
        WindowManager windowService = context.getSystemService(WindowManager.class);
        // Density is the scale factor of the display metrics, for example 2.0 on a 320 dpi screen.
        float density = context.getResources().getDisplayMetrics().density;
        WindowMetrics metrics = windowService.getCurrentWindowMetrics();
        return new WindowLayout(Objects.requireNonNull(metrics.getBounds()), density);
    }

    static {
        WindowBoundsProvider instance = new WindowBoundsProvider();
        INSTANCE = instance;
        COMPAT_INSTANCE = new WindowBoundsProvider();

    }
}
