package unnamed;

/** A row of the channel list: a channel and its index in the list (the number shown is h + 1). */
public final class op {
    public final ChannelItem channel;
    /** The channel's name. */
    public final String c;
    /** Its catch-up days. */
    public final int g;
    public final int h;

    public op(ChannelItem channel, int index) {
        this.channel = channel;
        this.c = channel.name;
        this.g = channel.catchupDays;
        this.h = index;
    }

    /**
     * The row of channel in state's list (the preview card's and the side panel's channel); null for
     * none. A channel the list does not hold keeps its playlist number.
     */
    public static op of(dr state, ChannelItem channel) {
        if (channel == null) return null;
        int index = state.b.indexOf(channel);
        return new op(channel, index < 0 ? channel.number - 1 : index);
    }

    /** Whether the channel can be replayed. */
    public boolean a() {
        return g > 0;
    }
}
