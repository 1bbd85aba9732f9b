package unnamed;

/** Left (-1) or right (1) on the channel list. */
public final class SeekEffect implements Effect {
    public final int direction;

    public SeekEffect(int direction) {
        this.direction = direction;
    }
}
