package unnamed;

/** Step delta channels along the list from the current one. */
public final class ChannelEffect implements Effect {
    public final int delta;

    public ChannelEffect(int delta) {
        this.delta = delta;
    }
}
