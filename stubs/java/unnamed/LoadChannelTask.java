// Stand-in for Media3's MediaSourceList.MediaSourceHolder.
package unnamed;

public final class LoadChannelTask {
    public final Object uid = new Object();
    public final SourceHandle source;
    public final boolean lazy;

    public LoadChannelTask(SourceHandle source, boolean lazy) {
        // Stored unwrapped, unlike Media3's MaskingMediaSource wrapper.
        this.source = source;
        this.lazy = lazy;
    }
}
