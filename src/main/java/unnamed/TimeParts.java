package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The date and the time of day of an epoch-seconds instant, in the device's zone. */
public final class TimeParts {
    private TimeParts() {
    }

    public static String leading(long seconds) {
        return new SimpleDateFormat("d MMM yyyy", Locale.US).format(new Date(seconds * 1000L));
    }

    public static String trailing(long seconds) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(seconds * 1000L));
    }
}
