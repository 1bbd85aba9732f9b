package unnamed;

/** A player error as the session reports it. */
public final class PlaybackErrorEvent {
    public final PlaybackErrorKind kind;
    public final Metadata error;

    public PlaybackErrorEvent(PlaybackErrorKind kind, Metadata error) {
        this.kind = kind;
        this.error = error;
    }
}
