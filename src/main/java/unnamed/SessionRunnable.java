package unnamed;

/** Work posted for a session; kind 14 re-reports the video format after a frame-rate change. */
public final class SessionRunnable implements Runnable {
    public final PlaybackTracker session;
    public final byte kind;

    public SessionRunnable(PlaybackTracker session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 14) {
            session.updateVideoFormat();
        }
    }
}
