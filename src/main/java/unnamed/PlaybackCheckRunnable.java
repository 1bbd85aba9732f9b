package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

/**
 * After the first picture, checks on the player's looper that frames keep coming: it waits for
 * the probe to reach the target count until the deadline, and gives up when the session prepared
 * again in between.
 */
public final class PlaybackCheckRunnable implements Runnable {
    public final PlaybackTracker session;
    public final ExoPlayerImpl player;
    public final int prepareCount;
    public final PlayerProbe probe;
    public final int target;
    public final long deadline;
    public final Handler handler;

    public PlaybackCheckRunnable(PlaybackTracker session, ExoPlayerImpl player, int prepareCount, PlayerProbe probe, int target, long deadline, Handler handler) {
        this.session = session;
        this.player = player;
        this.prepareCount = prepareCount;
        this.probe = probe;
        this.target = target;
        this.deadline = deadline;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (session.player != player || session.prepareCount != prepareCount) {
            return;
        }
        if (((Number) probe.read()).intValue() >= target) {
            return;
        }
        if (SystemClock.uptimeMillis() < deadline) {
            handler.postDelayed(this, 50L);
        } else {
            Log.w("OnyxVideo", "no new frame after the first picture");
        }
    }
}
