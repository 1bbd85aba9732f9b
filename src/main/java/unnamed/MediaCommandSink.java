/*
 * Declares submit, pause, reset and stop, and shares a DEFAULT_LIMIT constant.
 */
package unnamed;

public interface MediaCommandSink {

    static final Limit DEFAULT_LIMIT = new Limit((byte) 20);

    void submit(MediaMetadataHolder metadata);

    void pause();

    void reset();

    void stop();
}
