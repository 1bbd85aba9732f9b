// Stand-in for Media3's Timeline under the shrunk method names (see ConcatenatedTimeline), with readable aliases.
package unnamed;

import android.util.Pair;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
    };

    /** getFirstWindowIndex. */
    public int a(boolean shuffleModeEnabled) {
        return p() ? -1 : 0;
    }

    /** getIndexOfPeriod. */
    public int b(Object uid) {
        return -1;
    }

    /** getLastWindowIndex. */
    public int c(boolean shuffleModeEnabled) {
        return p() ? -1 : o() - 1;
    }

    /** getNextWindowIndex. */
    public int e(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == c(shuffleModeEnabled)) {
            return repeatMode == 2 ? a(shuffleModeEnabled) : -1;
        }
        return windowIndex + 1;
    }

    /** getPeriod. */
    public Period f(int periodIndex, Period period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    /** getPeriodByUid. */
    public Period g(Object uid, Period period) {
        return f(b(uid), period, true);
    }

    /** getPeriodCount. */
    public int h() {
        return 0;
    }

    /** getPreviousWindowIndex. */
    public int k(int windowIndex, int repeatMode) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        return windowIndex == a(false) ? (repeatMode == 2 ? c(false) : -1) : windowIndex - 1;
    }

    /** getUidOfPeriod. */
    public Object l(int periodIndex) {
        throw new IndexOutOfBoundsException();
    }

    /** getWindow. */
    public Window m(int windowIndex, Window window, long defaultPositionProjectionUs) {
        throw new IndexOutOfBoundsException();
    }

    /** getWindowCount. */
    public int o() {
        return 0;
    }

    /** isEmpty. */
    public final boolean p() {
        return o() == 0;
    }

    /** getPeriodPositionUs: (period uid, position in the period) of a window position. */
    public final Pair i(Window window, Period period, int windowIndex, long windowPositionUs) {
        m(windowIndex, window, 0L);
        if (windowPositionUs == ExoPlayerImpl.TIME_UNSET) {
            windowPositionUs = window.defaultPositionUs;
        }
        f(window.firstPeriodIndex, period, true);
        return Pair.create(period.uid, windowPositionUs);
    }

    /** getNextPeriodIndex. */
    public final int nextPeriodIndex(int periodIndex, Period period, Window window, int repeatMode, boolean shuffle) {
        int windowIndex = f(periodIndex, period, false).windowIndex;
        if (m(windowIndex, window, 0L).lastPeriodIndex == periodIndex) {
            int next = e(windowIndex, repeatMode, shuffle);
            return next == -1 ? -1 : m(next, window, 0L).firstPeriodIndex;
        }
        return periodIndex + 1;
    }

    public final boolean isEmpty() {
        return p();
    }

    public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        return m(windowIndex, window, defaultPositionProjectionUs);
    }

    public final int indexOf(Object uid) {
        return b(uid);
    }

    public final int size() {
        return h();
    }
}
