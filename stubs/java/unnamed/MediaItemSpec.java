// Stand-in for Media3's MediaItem.LocalConfiguration.
package unnamed;

import android.net.Uri;

import java.util.List;

public final class MediaItemSpec {
    public final Uri uri;
    public final String mimeType;
    public final Object drm;
    public final List streamKeys;
    public final RegularImmutableList subtitles;
    public final long imageDurationMs;

    /**
     * Lacks Media3's ads configuration, custom cache key and tag.
     */
    public MediaItemSpec(Uri uri, String mimeType, Object drm, List streamKeys, RegularImmutableList subtitles, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drm = drm;
        this.streamKeys = streamKeys;
        this.subtitles = subtitles;
        this.imageDurationMs = imageDurationMs;
    }
}
