package unnamed;

/** Seek by offset seconds (negative: back into catch-up). */
public final class ScrubEffect implements Effect {
    public final long offset;

    public ScrubEffect(long offset) {
        this.offset = offset;
    }
}
