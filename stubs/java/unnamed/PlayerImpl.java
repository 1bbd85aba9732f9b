// Stand-in for Media3's ExoPlayerImplInternal as DefaultTrackSelector sees it (t = its handler); the work is PlayerEngine's.
package unnamed;

import android.os.Looper;

public abstract class PlayerImpl extends MessageQueue {
    public final HandlerWrapper t;

    protected PlayerImpl(Looper looper, HandlerWrapper handler) {
        super(looper, handler);
        this.t = handler;
    }
}
