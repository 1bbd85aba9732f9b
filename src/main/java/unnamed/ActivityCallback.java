package unnamed;

import kotlin.Unit;
import tv.onyx.player.MainActivity;

/** The menu's activity actions: 0 (its exit item) closes the app, 1 (BACK while it is open) sends it to the background. */
public final class ActivityCallback implements ActionBlock {
    public final MainActivity activity;
    public final byte kind;

    public ActivityCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public Object run() {
        if (kind == 0) {
            activity.finish();
        } else {
            activity.moveTaskToBack(true);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return run();
    }
}
