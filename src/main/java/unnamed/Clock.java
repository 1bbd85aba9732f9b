package unnamed;

/** The session's analytics listener, registered on its player. */
public final class Clock implements MediaSink {
    public final PlaybackTracker session;

    public Clock(PlaybackTracker session) {
        this.session = session;
    }
}
