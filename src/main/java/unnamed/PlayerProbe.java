package unnamed;

/** Reads a player counter; kind 6 is the count of rendered frames. */
public final class PlayerProbe {
    public final ExoPlayerImpl player;
    public final byte kind;

    public PlayerProbe(ExoPlayerImpl player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    public final Object read() {
        return player.renderedFrames;
    }
}
