// Stand-in for Media3's VideoFrameMetadataListener.
package unnamed;

import android.media.MediaFormat;

public interface FrameMetadataListener {
    /**
     * Media3 names this callback onVideoFrameAboutToBeRendered.
     */
    void onFrame(long presentationTimeUs, long releaseTimeNs, FormatInfo format, MediaFormat mediaFormat);
}
