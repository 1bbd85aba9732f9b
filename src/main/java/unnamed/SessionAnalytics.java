package unnamed;

/** The session's analytics listener, registered on its player. */
public final class SessionAnalytics implements MediaSink {
    public final PlaybackTracker session;

    public SessionAnalytics(PlaybackTracker session) {
        this.session = session;
    }
}
