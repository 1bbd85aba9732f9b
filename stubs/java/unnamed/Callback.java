// Stand-in for Media3's analytics collector as PlaybackTracker's release sees it; ListenerSupport holds the logic.
package unnamed;

public abstract class Callback {
    public final TaskHandler handler;

    protected Callback(TaskHandler handler) {
        this.handler = handler;
    }

    public abstract void release();
}
