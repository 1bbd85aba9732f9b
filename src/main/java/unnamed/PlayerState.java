package unnamed;

/** The playback state the player screen reads: the playing channel and the popup over it (the error). */
public final class PlayerState {
    public final ChannelItem channel;
    public final Object popup;

    public PlayerState(ChannelItem channel, Object popup) {
        this.channel = channel;
        this.popup = popup;
    }
}
