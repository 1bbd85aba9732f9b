// Stand-in for a Media3 VideoFrameMetadataListener that FrameRateMatcher forwards to.
package unnamed;

public interface FrameSink extends FrameMetadataListener {
}
