// Stand-in for Media3's Format (the fields the player and track selection code read).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FormatInfo {
    public final String id;
    public final String label;
    public final String language;
    public final List labels;
    public final String mimeType;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int bitrate;
    public final int flags;
    public final List initializationData;
    public final ColorInfo colorInfo;
    public int index;

    public FormatInfo(String label, String language, List labels, String mimeType, int width, int height, float frameRate, int bitrate, int flags, List initializationData, ColorInfo colorInfo, String id) {
        this.id = id;
        this.label = label;
        this.language = language;
        this.labels = labels == null ? Collections.emptyList() : labels;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.flags = flags;
        // A null list stays null here, unlike Media3's Format, which substitutes an empty list.
        this.initializationData = initializationData;
        this.colorInfo = colorInfo;
    }
}
