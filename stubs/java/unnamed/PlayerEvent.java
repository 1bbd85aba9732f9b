// Stand-in for the shrinker's merged listener events; 17 is the release timeout error.
package unnamed;

public final class PlayerEvent {
    public final byte kind;

    public PlayerEvent(byte kind) {
        this.kind = kind;
    }

    public final void invoke(PlayerEventListener listener) {
        if (kind == 17) {
            listener.onPlayerError(new Metadata(1003, 2, "player release timed out"));
        }
    }
}
