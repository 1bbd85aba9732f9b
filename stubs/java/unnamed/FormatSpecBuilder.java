// Stand-in for Media3's MediaItem.LiveConfiguration.Builder.
package unnamed;

/**
 * Unlike Media3's LiveConfiguration.Builder, this has no minimum or maximum offset fields and no
 * setters.
 */
public final class FormatSpecBuilder {
    public long targetOffsetMs = ExoPlayerImpl.TIME_UNSET;
    public float minSpeed = -3.4028235E38F;
    public float maxSpeed = -3.4028235E38F;
}
