// The app's programme time range and progress.
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class ProgrammeTimes {
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");

    private ProgrammeTimes() {
    }

    /** "HH:mm–HH:mm" of a programme (epoch seconds) in the device's zone. */
    public static String timeRange(long start, long end) {
        ZoneId zone = ZoneId.systemDefault();
        return CLOCK.format(Instant.ofEpochSecond(start).atZone(zone)) + "\u2013"
                + CLOCK.format(Instant.ofEpochSecond(end).atZone(zone));
    }

    /** How far now is into [start, end), from 0 to 1. */
    public static float progress(long start, long end, long now) {
        if (end <= start) return 0f;
        return Math.max(0f, Math.min(1f, (float) (now - start) / (float) (end - start)));
    }
}
