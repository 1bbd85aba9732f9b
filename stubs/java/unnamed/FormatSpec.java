// Stand-in for Media3's MediaItem.LiveConfiguration.
package unnamed;

public final class FormatSpec {
    public final long targetOffsetMs;
    public final float minSpeed;
    public final float maxSpeed;

    /**
     * Min and max offsets, which Media3's class also holds, are absent here.
     */
    public FormatSpec(FormatSpecBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
        this.minSpeed = builder.minSpeed;
        this.maxSpeed = builder.maxSpeed;
    }

    public final FormatSpecBuilder buildUpon() {
        FormatSpecBuilder builder = new FormatSpecBuilder();
        builder.targetOffsetMs = targetOffsetMs;
        builder.minSpeed = minSpeed;
        builder.maxSpeed = maxSpeed;
        return builder;
    }
}
