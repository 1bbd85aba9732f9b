/*
 * Turns a channel's playback failure into user text. describe picks the message for the kind from
 * the current string table.
 */
package unnamed;

/** A playback error for one channel: kind 1 no source, 2 stream failed, 3 not playable. */
public final class ErrorWrapper implements PlaybackError {
    public final String contentId;
    public final byte kind;

    public ErrorWrapper(String contentId, byte kind) {
        this.contentId = contentId;
        this.kind = kind;
    }

    @Override
    public final String describe() {
        StringTable strings = Strings.current();
        // Any kind other than 1 or 2, including 3, gets the not-playable message. Only the kind 1
        // message leaves out the content id.
        return kind == 1 ? strings.noSourceError() : kind == 2 ? strings.streamError(contentId) : strings.notPlayableError(contentId);
    }

    @Override
    public final String toString() {
        return "ErrorWrapper(contentId=" + contentId + ", kind=" + kind + ")";
    }
}
