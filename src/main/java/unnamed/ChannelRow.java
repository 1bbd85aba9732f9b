package unnamed;

/** A row of the channel list: a channel and its index in the list (the number shown is index + 1). */
public final class ChannelRow {
    public final ChannelItem channel;
    /** The channel's name. */
    public final String name;
    /** Its catch-up days. */
    public final int catchupDays;
    public final int index;

    public ChannelRow(ChannelItem channel, int index) {
        this.channel = channel;
        this.name = channel.name;
        this.catchupDays = channel.catchupDays;
        this.index = index;
    }

    /**
     * The row of channel in state's list (the preview card's and the side panel's channel); null for
     * none. A channel the list does not hold keeps its playlist number.
     */
    public static ChannelRow of(ChannelListState state, ChannelItem channel) {
        if (channel == null) return null;
        int index = state.channels.indexOf(channel);
        return new ChannelRow(channel, index < 0 ? channel.number - 1 : index);
    }

    /** Whether the channel can be replayed. */
    public boolean hasCatchup() {
        return catchupDays > 0;
    }
}
