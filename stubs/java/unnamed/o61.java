// Stand-in for a merged holder: Compose's background modifiers (not drawn), and the app's programme time range and progress.
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class o61 {
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");

    private o61() {
    }

    public static UiModifier r(UiModifier modifier, long color, ShapeSpec shape) {
        return modifier;
    }

    public static UiModifier q(UiModifier modifier, d8 brush) {
        return modifier;
    }

    /** "HH:mm–HH:mm" of a programme (epoch seconds) in the device's zone. */
    public static String D(long start, long end) {
        ZoneId zone = ZoneId.systemDefault();
        return CLOCK.format(Instant.ofEpochSecond(start).atZone(zone)) + "\u2013"
                + CLOCK.format(Instant.ofEpochSecond(end).atZone(zone));
    }

    /** How far now is into [start, end), from 0 to 1. */
    public static float S(long start, long end, long now) {
        if (end <= start) return 0f;
        return Math.max(0f, Math.min(1f, (float) (now - start) / (float) (end - start)));
    }
}
