// Stand-in for Media3's Util (time units, normalizeLanguageCode).
package unnamed;

import java.util.Locale;

public final class LanguageUtils {
    private LanguageUtils() {
    }

    public static long msToUs(long ms) {
        return ms == ExoPlayerImpl.TIME_UNSET || ms == Long.MIN_VALUE ? ms : ms * 1000L;
    }

    /** usToMs. */
    public static long toPeriodUs(long us) {
        return us == ExoPlayerImpl.TIME_UNSET || us == Long.MIN_VALUE ? us : us / 1000L;
    }

    /** getNowUnixTimeMs: the clock's epoch offset plus elapsed realtime, or the system clock. */
    public static long unixTimeMs(long elapsedRealtimeEpochOffsetMs) {
        return elapsedRealtimeEpochOffsetMs == ExoPlayerImpl.TIME_UNSET ? System.currentTimeMillis()
                : elapsedRealtimeEpochOffsetMs + android.os.SystemClock.elapsedRealtime();
    }

    /** normalizeLanguageCode: lower case, ISO 639-2 codes to their two-letter form where one exists. */
    public static String normalize(String language) {
        if (language == null) {
            return null;
        }
        String tag = language.replace('_', '-');
        if (tag.isEmpty() || tag.equals("und")) {
            tag = "und";
        }
        tag = tag.toLowerCase(Locale.ROOT);
        String main = tag.split("-", 2)[0];
        if (main.length() == 3) {
            for (String code : Locale.getISOLanguages()) {
                if (new Locale(code).getISO3Language().equals(main)) {
                    return code + tag.substring(main.length());
                }
            }
        }
        return tag;
    }
}
