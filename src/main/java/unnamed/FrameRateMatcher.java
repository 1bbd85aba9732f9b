/*
 * Either estimates a video's frame rate from presentation timestamps or passes each frame to two
 * listeners, chosen by the kind byte fixed at construction. The estimator keeps its run state in
 * the session's RefreshRateTracker. It times the gaps between consecutive frames and counts a run
 * of gaps that stay within 1 ms of the run's first gap. After 15 such gaps it snaps the mean to a
 * nearby standard rate. A changed result is stored on the session and logged with the default
 * display's refresh rate, and a session task of kind 14 is posted to the handler.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.media.MediaFormat;
import android.os.Handler;
import android.util.Log;
import android.view.Display;

import java.util.Arrays;
import java.util.Iterator;

// Kind 0 measures the content frame rate from frame timestamps and logs it next to the
// display refresh rate; other kinds forward each frame to two listeners.
public final class FrameRateMatcher implements FrameMetadataListener {
    public final byte kind;
    /**
     * Their types depend on kind: a PlaybackTracker and a Handler for kind 0, otherwise a
     * FrameSink and a FrameMetadataListener.
     */
    public final Object first, second;

    public FrameRateMatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFrame(long presentationTimeUs, long releaseTimeNs, FormatInfo formatInfo, MediaFormat mediaFormat) {
        switch (kind) {
            case 0:
                PlaybackTracker session = (PlaybackTracker) first;
                Handler handler = (Handler) second;
                // Throws NullPointerException when formatInfo is null.
                formatInfo.getClass();
                // A new prepareCount value resets the tracker and the reported rate, so
                // measurement starts over.
                if (session.measuredPrepareCount != session.prepareCount) {
                    session.measuredPrepareCount = session.prepareCount;
                    RefreshRateTracker timing = session.refreshRate;
                    timing.lastTime = Long.MIN_VALUE;
                    timing.count = 0;
                    timing.rate = 0.0F;
                    session.measuredFrameRate = 0.0F;
                }

                RefreshRateTracker tracker = session.refreshRate;
                long prevTime = tracker.lastTime;
                tracker.lastTime = presentationTimeUs;
                // Long.MIN_VALUE marks that there is no previous frame, so the first frame after a
                // reset only records its time.
                if (prevTime != Long.MIN_VALUE) {
                    long delta = presentationTimeUs - prevTime;
                    // Gaps are in microseconds. A gap of zero or less, or one over a second,
                    // breaks the run by zeroing the count.
                    if (delta > 0L && delta <= 1000000L) {
                        float snappedRate;
                        if (tracker.count > 0 && Math.abs(delta - tracker.interval) <= 1000L) {
                            // Once the count reaches 15, further matching gaps are ignored. So the
                            // rate is computed once per run, until a gap outside the 1 ms window
                            // starts a new run.
                            if (tracker.count < 15) {
                                tracker.count++;
                                tracker.intervalSum += delta;
                                if (tracker.count >= 15) {
                                    // frames per second from the mean of 15 steady intervals
                                    float rate = 1.0E6F / ((float) tracker.intervalSum / 15.0F);

                                    // Rates under 10 or over 125 fps are reported as 0.
                                    if (!(rate < 10.0F) && !(rate > 125.0F)) {
                                        Iterator iterator = RefreshRateTracker.STANDARD_RATES.iterator();
                                        if (!iterator.hasNext()) {
                                            Failures.fail();
                                            return;
                                        }
                                        Object bestRate = iterator.next();
                                        if (iterator.hasNext()) {
                                            float bestDiff = Math.abs(((Number) bestRate).floatValue() - rate);

                                            do {
                                                Object next = iterator.next();
                                                float nextDiff = Math.abs(((Number) next).floatValue() - rate);
                                                // Only a strictly smaller difference replaces the
                                                // best match, so on a tie the earlier list entry
                                                // wins.
                                                if (Float.compare(bestDiff, nextDiff) > 0) {
                                                    bestRate = next;
                                                    bestDiff = nextDiff;
                                                }
                                            } while (iterator.hasNext());
                                        }

                                        float resolvedRate = ((Number) bestRate).floatValue();
                                        // The tolerance is relative: with 24 as the nearest entry,
                                        // a measured 24.2 differs by about 0.83 % and becomes 24.
                                        if (!(Math.abs(resolvedRate - rate) / resolvedRate <= 0.015F)) {
                                            // not within 1.5 % of a standard rate: keep the measured value, rounded to 2 decimals
                                            resolvedRate = (float) Math.rint((double) (rate * 100.0F)) / 100.0F;
                                        }
                                        snappedRate = resolvedRate;
                                    } else {
                                        snappedRate = 0.0F;
                                    }

                                    // A result within 0.001 of the stored rate counts as
                                    // unchanged, so nothing is logged or posted.
                                    if (Math.abs(snappedRate - tracker.rate) >= 0.001F) {
                                        tracker.rate = snappedRate;
                                        session.measuredFrameRate = session.refreshRate.rate;
                                        Float contentRate = session.measuredFrameRate;
                                        float panelRate = 0.0F;

                                        Object systemService = session.app.getSystemService("display");
                                        if (!(systemService instanceof DisplayManager)) {
                                            systemService = null;
                                        }

                                        DisplayManager manager = (DisplayManager) systemService;
                                        if (manager != null) {
                                            // Display id 0 is the default display. If the service
                                            // or the display is missing, the panel rate is logged
                                            // as 0.
                                            Display display = manager.getDisplay(0);
                                            if (display != null) {
                                                panelRate = display.getRefreshRate();
                                            }
                                        }
                                        Log.i("OnyxVideo", String.format("content %.3f fps \u00b7 panel %.3f Hz", Arrays.copyOf(new Object[]{contentRate, panelRate}, 2)));
                                        handler.post(new SessionRunnable(session, (byte) 14));
                                    }

                                }
                            }
                        } else {
                            // A gap that does not match the run's first gap starts a new run, with
                            // that gap as the new reference.
                            tracker.interval = delta;
                            tracker.intervalSum = delta;
                            tracker.count = 1;
                        }
                    } else tracker.count = 0;
                }
                break;
            default:
                FrameSink host = (FrameSink) first;
                FrameMetadataListener layer = (FrameMetadataListener) second;
                // The layer receives each frame before the host does.
                layer.onFrame(presentationTimeUs, releaseTimeNs, formatInfo, mediaFormat);
                host.onFrame(presentationTimeUs, releaseTimeNs, formatInfo, mediaFormat);
                break;
        }
    }
}
