// Stand-in for the shrinker's merged player runnables: 10 releases an analytics collector, 11 hands a playback-info update to the player.
package unnamed;

public final class PlayerRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PlayerRunnable(Object first, byte kind) {
        this(first, null, kind);
    }

    public PlayerRunnable(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 10) {
            ((Callback) first).release();
        } else if (kind == 11) {
            ExoPlayerImpl player = (ExoPlayerImpl) first;
            player.pendingOperationAcks -= ((Command) second).operationAcks;
        }
    }
}
