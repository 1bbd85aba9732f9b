package unnamed;

/** A video format report of the session. */
public final class VideoOption {
    public final VideoFormat format;

    public VideoOption(VideoFormat format) {
        this.format = format;
    }
}
