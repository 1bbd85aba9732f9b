// Stand-in for Media3's ColorInfo, with MediaCodecUtil's alternative codec MIME type.
package unnamed;

public final class ColorInfo {
    public final int transfer;

    public ColorInfo(int transfer) {
        this.transfer = transfer;
    }

    public static String getAlternativeMime(FormatInfo format) {
        if ("audio/eac3-joc".equals(format.mimeType)) {
            return "audio/eac3";
        }
        if ("video/dolby-vision".equals(format.mimeType)) {
            return "video/hevc";
        }
        return null;
    }
}
