/*
 * Mutable fields for a frame-interval rate measurement, plus a fixed list of thirteen common
 * content frame rates in ascending order.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Frame-interval measurement of the content frame rate. */
public final class RefreshRateTracker {
    public static final List STANDARD_RATES = Arrays.asList(23.976F, 24.0F, 25.0F, 29.97F, 30.0F, 47.952F, 48.0F, 50.0F, 59.94F, 60.0F, 100.0F, 119.88F, 120.0F);
    public long lastTime;
    public int count;
    public float rate;
    public long interval;
    public long intervalSum;
}
