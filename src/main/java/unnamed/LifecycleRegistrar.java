package unnamed;

import android.app.Activity;

public final class LifecycleRegistrar {
    /**
     * Registers a new callbacks object on every call, so calling twice registers two.
     */
    public static void registerCallbacks(Activity activity) {
        activity.getClass();
        activity.registerActivityLifecycleCallbacks(new LifecycleReporter.ActivityCallbacks());
    }
}
