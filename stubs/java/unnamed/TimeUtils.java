// Stand-in for Media3's Util.usToMs.
package unnamed;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long toMillis(long us) {
        return LanguageUtils.toPeriodUs(us);
    }
}
