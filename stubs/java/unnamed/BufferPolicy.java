// Stand-in for Media3's DefaultLoadControl.
package unnamed;

import java.util.HashMap;

public final class BufferPolicy {
    public final AllocatorConfig allocator;
    public final long minBufferUs;
    public final long maxBufferUs;
    public final long bufferForPlaybackUs;
    public final long bufferForPlaybackAfterRebufferUs;
    public final boolean prioritizeTimeOverSizeThresholds;
    public final HashMap targetBufferBytes;

    /**
     * Unlike Media3's DefaultLoadControl, which validates its durations through checkValue-style
     * assertions, this constructor checks nothing.
     */
    public BufferPolicy(AllocatorConfig allocator, int minBufferMs, int minBufferMs2, int maxBufferMs, int maxBufferMs2, int playbackMs, int playbackMs2, int rebufferMs, int rebufferMs2, boolean prioritizeTime, HashMap targetBufferBytes) {
        this.allocator = allocator;
        this.minBufferUs = minBufferMs * 1000L;
        this.maxBufferUs = maxBufferMs * 1000L;
        this.bufferForPlaybackUs = playbackMs * 1000L;
        this.bufferForPlaybackAfterRebufferUs = rebufferMs * 1000L;
        this.prioritizeTimeOverSizeThresholds = prioritizeTime;
        this.targetBufferBytes = targetBufferBytes;
    }

    public static void checkValue(int value, int min, String name, String minName) {
        if (value < min) {
            throw new IllegalArgumentException(name + " cannot be less than " + minName);
        }
    }
}
