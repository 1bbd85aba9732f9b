// Stand-in for Media3's ExoPlayerImplInternal as PlaybackTracker's release sees it; the work is PlayerEngine's.
package unnamed;

import android.os.Looper;

public abstract class MessageQueue {
    public boolean released;
    public final Looper looper;
    public final HandlerWrapper handler;

    protected MessageQueue(Looper looper, HandlerWrapper handler) {
        this.looper = looper;
        this.handler = handler;
    }
}
