// Stand-in for Media3's Log.w.
package unnamed;

import android.util.Log;

public final class DelayHelper {
    private DelayHelper() {
    }

    public static void s0(String tag, String message) {
        Log.w(tag, message);
    }
}
