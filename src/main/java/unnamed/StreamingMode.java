/*
 * Fixed buffer settings for three profiles, from the smallest buffers (Fast) to the largest
 * (Stable).
 */
package unnamed;

/** Buffer sizes (ms) of each buffer profile, and the target distance from the live edge. */
public enum StreamingMode {
    /**
     * Arguments in order: minimum, maximum, playback and rebuffer buffers, then the live offset.
     */
    Fast((short) 2500, (char) 15000, (short) 1000, (short) 2000, 4000L),
    Balanced((short) 15000, (char) 50000, (short) 2500, (short) 5000, 10000L),
    Stable((short) 30000, (char) 60000, (short) 5000, (short) 10000, 20000L);

    public static final EmptyKey KEY = new EmptyKey();
    public final short minBuffer;
    /**
     * Stored as char because 50000 and 60000 exceed the short limit of 32767.
     */
    public final char maxBuffer;
    public final short playbackBuffer;
    public final short rebufferBuffer;
    public final long liveOffset;

    StreamingMode(short minBuffer, char maxBuffer, short playbackBuffer, short rebufferBuffer, long liveOffset) {
        this.minBuffer = minBuffer;
        this.maxBuffer = maxBuffer;
        this.playbackBuffer = playbackBuffer;
        this.rebufferBuffer = rebufferBuffer;
        this.liveOffset = liveOffset;
    }
}
