package unnamed;

/** The video info overlay's values. */
public final class VideoFormat {
    public final int width;
    public final int height;
    public final String codec;
    public final int bitrate;
    public final float frameRate;

    public VideoFormat(int width, int height, String codec, int bitrate, float frameRate) {
        this.width = width;
        this.height = height;
        this.codec = codec;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
    }

    @Override
    public final String toString() {
        return "VideoFormat(" + width + "x" + height + ", " + codec + ", " + bitrate + ", " + frameRate + ")";
    }
}
