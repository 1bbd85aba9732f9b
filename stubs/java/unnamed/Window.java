// Stand-in for Media3's Timeline.Window.
package unnamed;

public final class Window {
    public static final Object SINGLE_WINDOW_UID = new Object();
    public Object uid = SINGLE_WINDOW_UID;
    /**
     * This and the next field start at TIME_UNSET here; in Media3 both start at 0.
     */
    public long windowStartTimeMs = ExoPlayerImpl.TIME_UNSET;
    public long elapsedRealtimeEpochOffsetMs = ExoPlayerImpl.TIME_UNSET;
    public long defaultPositionUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
}
