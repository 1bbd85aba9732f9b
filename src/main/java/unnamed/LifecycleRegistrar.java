/*
 * Registers a new ReportFragment.LifecycleCallbacks on the given activity, and a null activity
 * fails at getClass.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.ReportFragment;

public final class LifecycleRegistrar {
    public static void registerCallbacks(Activity activity) {
        activity.getClass();
        activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
    }
}
