// Stand-in for Media3's PlaybackException (error code and, for renderer errors, type 4... as ExoPlaybackException).
package unnamed;

public final class Metadata extends Exception {
    public final int errorCode;
    public final int type;

    public Metadata(int errorCode, int type, String message) {
        super(message);
        this.errorCode = errorCode;
        this.type = type;
    }
}
