/*
 * An immutable snapshot of a video stream's size, codec, bitrate and frame rate, with the aspect
 * ratio derived once when it is built.
 */
package unnamed;

/** The video info overlay's values. */
public final class VideoFormat {
    public final int width;
    public final int height;
    public final String codec;
    public final int bitrate;
    public final float frameRate;
    /** Width over height; 0 while the height is unknown. */
    public final float aspectRatio;

    public VideoFormat(int width, int height, String codec, int bitrate, float frameRate) {
        this.width = width;
        this.height = height;
        this.codec = codec;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        // Guards the division: 1920 by 1080 gives about 1.778, and a height of 0 or below gives 0.
        this.aspectRatio = height > 0 ? (float) width / height : 0.0F;
    }

    @Override
    public final String toString() {
        return "VideoFormat(" + width + "x" + height + ", " + codec + ", " + bitrate + ", " + frameRate + ")";
    }
}
