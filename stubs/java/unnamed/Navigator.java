// Stand-in for Compose Material's SnackbarHostState: show(message) puts a message up for a few seconds.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Navigator {
    static final long SHOW_MS = 4000L;
    final StateHolder message = new StateHolder(null);
    private final Handler main = new Handler(Looper.getMainLooper());

    public void show(String text) {
        message.setValue(text);
        main.removeCallbacksAndMessages(null);
        main.postDelayed(() -> message.setValue(null), SHOW_MS);
    }
}
