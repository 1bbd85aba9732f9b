// Stand-in for Media3's PlayerMessage.
package unnamed;

public final class PlayerMessage {
    public final ExoPlayerImpl player;
    public final Object target;
    public int type;
    public Object payload;
    public boolean isSent;

    public PlayerMessage(ExoPlayerImpl player, Object target) {
        this.player = player;
        this.target = target;
    }

    /** send: type 7 to the video output sets its frame metadata listener. */
    public final PlayerMessage send() {
        KeyEventUtils.checkState(!isSent);
        isSent = true;
        if (target == player.messageTarget && type == 7) {
            player.frameListener = (FrameMetadataListener) payload;
        }
        return this;
    }
}
