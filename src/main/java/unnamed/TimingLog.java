package unnamed;

import android.util.Log;

/** The app's timing log: how long a database or guide step took, in microseconds. */
public final class TimingLog {
    private TimingLog() {
    }

    /** Whether timings are logged (the tag's debug level is on). */
    public static boolean enabled() {
        return Log.isLoggable("Onyx", Log.DEBUG);
    }

    public static void timing(long micros, String what, String detail) {
        Log.d("Onyx", what + " " + micros + " us (" + detail + ")");
    }

    public static void log(long micros, String what, String detail) {
        timing(micros, what, detail);
    }

    public static void logElapsed(long micros, String what, String detail) {
        timing(micros, what, detail);
    }
}
