// Stand-in for Media3's PlayerMessage (c type, d payload, f sent).
package unnamed;

public final class PlayerMessage {
    public final ExoPlayerImpl player;
    public final Object target;
    public int c;
    public Object d;
    public boolean f;

    public PlayerMessage(ExoPlayerImpl player, Object target) {
        this.player = player;
        this.target = target;
    }

    /** send: type 7 to the video output sets its frame metadata listener. */
    public final PlayerMessage b() {
        KeyEventUtils.checkState(!f);
        f = true;
        if (target == player.messageTarget && c == 7) {
            player.frameListener = (FrameMetadataListener) d;
        }
        return this;
    }
}
