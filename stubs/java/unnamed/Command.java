// Stand-in for Media3's ExoPlayerImplInternal.PlaybackInfoUpdate.
package unnamed;

public final class Command {
    public final PlaybackInfo info;
    public int operationAcks;

    public Command(PlaybackInfo info) {
        this.info = info;
    }

    /**
     * Sets no pending-change flag, unlike Media3.
     */
    public final void addOperations(int count) {
        operationAcks += count;
    }
}
