package unnamed;

/** A catch-up position (UTC seconds) and the clock time it was asked for. */
public final class PendingSeek {
    public final long position;
    public final long startedAt;

    public PendingSeek(long position, long startedAt) {
        this.position = position;
        this.startedAt = startedAt;
    }
}
