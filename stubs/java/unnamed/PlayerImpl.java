// Stand-in for Media3's ExoPlayerImplInternal as DefaultTrackSelector sees it; the work is PlayerEngine's.
package unnamed;

import android.os.Looper;

public abstract class PlayerImpl extends MessageQueue {

    protected PlayerImpl(Looper looper, HandlerWrapper handler) {
        super(looper, handler);
    }
}
