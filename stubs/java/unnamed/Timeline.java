// Stand-in for Media3's Timeline.
package unnamed;

import android.util.Pair;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
    };

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    public int getIndexOfPeriod(Object uid) {
        return -1;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Repeat modes other than 1 and 2 act as off here, whereas Media3 throws for them.
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getFirstWindowIndex(shuffleModeEnabled) : -1;
        }
        return windowIndex + 1;
    }

    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    public Period getPeriodByUid(Object uid, Period period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    public int getPeriodCount() {
        return 0;
    }

    public int getPreviousWindowIndex(int windowIndex, int repeatMode) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        return windowIndex == getFirstWindowIndex(false) ? (repeatMode == 2 ? getLastWindowIndex(false) : -1) : windowIndex - 1;
    }

    public Object getUidOfPeriod(int periodIndex) {
        throw new IndexOutOfBoundsException();
    }

    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        throw new IndexOutOfBoundsException();
    }

    public int getWindowCount() {
        return 0;
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** getPeriodPositionUs: (period uid, position in the period) of a window position. */
    public final Pair getPeriodPositionUs(Window window, Period period, int windowIndex, long windowPositionUs) {
        // Unlike Media3, the first period is always used, with no offset by its place in the
        // window, no clamping, and no null for an unset default.
        getWindow(windowIndex, window, 0L);
        if (windowPositionUs == ExoPlayerImpl.TIME_UNSET) {
            windowPositionUs = window.defaultPositionUs;
        }
        getPeriod(window.firstPeriodIndex, period, true);
        return Pair.create(period.uid, windowPositionUs);
    }

    /** getNextPeriodIndex. */
    public final int nextPeriodIndex(int periodIndex, Period period, Window window, int repeatMode, boolean shuffle) {
        int windowIndex = getPeriod(periodIndex, period, false).windowIndex;
        if (getWindow(windowIndex, window, 0L).lastPeriodIndex == periodIndex) {
            int next = getNextWindowIndex(windowIndex, repeatMode, shuffle);
            return next == -1 ? -1 : getWindow(next, window, 0L).firstPeriodIndex;
        }
        return periodIndex + 1;
    }
}
