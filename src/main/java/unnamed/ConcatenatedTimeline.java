/*
 * Joins several child timelines into one by placing their windows and periods end to end. The
 * constructor stores each child's first global window and period index as an offset. A global
 * index is mapped to a child by a floor search over those offsets, and the child is asked with the
 * index minus its offset. Period uids become a Pair of the child's uid and the child's own period
 * uid, and the uid-to-child map reverses this. Window navigation asks the current child first,
 * then steps across children in list order or in shuffleOrder.shuffled order, skipping empty
 * children; wrapping for repeat mode 2 is done here, not in the children.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConcatenatedTimeline extends Timeline {
    public static final int DEFAULT_OFFSET;
    public final ShuffleOrder shuffleOrder;
    /**
     * Taken from the shuffle order's length, not from timelines.length. Navigation in list order
     * also uses it as the number of children, in getNextChildIndex and getLastWindowIndex.
     */
    public final int childCount;
    public final Timeline[] timelines;
    /**
     * Global index of each child's first period, which is the sum of the period counts of all
     * earlier children. Children with 2, 0 and 3 periods give {0, 2, 2}, so the values never
     * decrease, and the floor searches rely on that.
     */
    public final int[] firstPeriodIndices;
    /**
     * Same layout as firstPeriodIndices, built from window counts. Children with 1 and 2 windows
     * give {0, 1}, and windowCount is 3.
     */
    public final int[] firstWindowIndices;
    public final Object[] uids;
    /**
     * Maps each child's uid to its position. If two children share a uid, the later index
     * overwrites the earlier one.
     */
    public final HashMap childIndexByUid;
    public final int windowCount;
    public final int periodCount;

    static {
        DEFAULT_OFFSET = 0;
    }

    public ConcatenatedTimeline(Timeline[] timelines, Object[] uids, ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.shuffled.length;
        int length = timelines.length;
        this.timelines = timelines;
        firstPeriodIndices = new int[length];
        firstWindowIndices = new int[length];
        this.uids = uids;
        childIndexByUid = new HashMap<>();
        // Running totals: before a child is added they are that child's offsets, and after the
        // loop they are the full window and period counts.
        int windows = 0;
        int periods = 0;
        int index = 0;
        for(Timeline timeline : timelines) {
            this.timelines[index] = timeline;
            firstWindowIndices[index] = windows;
            firstPeriodIndices[index] = periods;
            windows += timeline.getWindowCount();
            periods += this.timelines[index].getPeriodCount();
            childIndexByUid.put(uids[index],index);
            index++;
        }
        windowCount = windows;
        periodCount = periods;
    }

    /**
     * Each list element must be a TimelineEntry, or the casts in the helpers throw
     * ClassCastException. Timelines and uids are read in the same list order, so position i in
     * both arrays refers to the same entry.
     */
    public ConcatenatedTimeline(ArrayList list, ShuffleOrder shuffleOrder) {
        this(getTimelines(list),getUids(list),shuffleOrder);
    }

    private static Timeline[] getTimelines(ArrayList list) {
        Timeline[] timelines = new Timeline[list.size()];
        int size = list.size();
        int i = 0;
        int index = 0;
        while(index < size) {
            Object o = list.get(index);
            index++;
            timelines[i] = ((TimelineEntry) o).getTimeline();
            i++;
        }
        return timelines;
    }

    private static Object[] getUids(ArrayList list) {
        Object[] uids = new Object[list.size()];
        int size = list.size();
        int i = 0;
        int index = 0;
        while(index < size) {
            Object o = list.get(index);
            index++;
            uids[i] = ((TimelineEntry) o).getUid();
            i++;
        }
        return uids;
    }

    /**
     * Starts at child 0, or at shuffled[0] in shuffle mode, and moves forward past empty children.
     * The result is the first non-empty child's own first window plus its window offset. It
     * returns -1 when there are no children or when every child is empty.
     */
    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if(childCount != 0) {
            int childIndex = 0;
            if(shuffleModeEnabled) {
                int[] shuffled = shuffleOrder.shuffled;
                if(shuffled.length > 0) {
                    childIndex = shuffled[0];
                } else {
                    childIndex = -1;
                }
            }
            do {
                Timeline[] timelines = this.timelines;
                if(!timelines[childIndex].isEmpty()) {
                    int firstWindowIndex = firstWindowIndices[childIndex];
                    return timelines[childIndex].getFirstWindowIndex(shuffleModeEnabled) + firstWindowIndex;
                }
                childIndex = getNextChildIndex(childIndex,shuffleModeEnabled);
            } while(childIndex != -1);
        }
        return -1;
    }

    /**
     * Accepts only the Pair(child uid, child period uid) shape made by getUidOfPeriod and
     * getPeriod. A non-Pair, an unknown child uid, or a child answering -1 all give -1. Otherwise
     * the child's local period index is shifted by that child's period offset.
     */
    @Override
    public final int getIndexOfPeriod(Object uidAndPeriod) {
        if(uidAndPeriod instanceof Pair) {
            Pair pair = (Pair) uidAndPeriod;
            Object first = pair.first;
            Object second = pair.second;
            Integer integer = (Integer) childIndexByUid.get(first);
            int childIndex;
            if(integer == null) {
                childIndex = -1;
            } else {
                childIndex = integer;
            }
            if(childIndex != -1) {
                int periodIndex = timelines[childIndex].getIndexOfPeriod(second);
                if(periodIndex != -1) {
                    return firstPeriodIndices[childIndex] + periodIndex;
                }
            }
        }
        return -1;
    }

    /**
     * Mirror of getFirstWindowIndex. It starts at the last child, or at the last entry of
     * shuffled, and moves backward past empty children.
     */
    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        int childIndex = childCount;
        if(childIndex != 0) {
            if(shuffleModeEnabled) {
                int[] shuffled = shuffleOrder.shuffled;
                if(shuffled.length > 0) {
                    childIndex = shuffled[shuffled.length-1];
                } else {
                    childIndex = -1;
                }
            } else {
                childIndex--;
            }
            do {
                Timeline[] timelines = this.timelines;
                if(!timelines[childIndex].isEmpty()) {
                    int firstWindowIndex = firstWindowIndices[childIndex];
                    return timelines[childIndex].getLastWindowIndex(shuffleModeEnabled) + firstWindowIndex;
                }
                childIndex = getPreviousChildIndex(childIndex,shuffleModeEnabled);
            } while(childIndex != -1);
        }
        return -1;
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        int[] firstWindowIndices = this.firstWindowIndices;
        // Finds the child whose window range holds windowIndex, and the child is then asked with a
        // local index. With offsets {0, 3}, global window 4 is child 1, local window 1.
        int childIndex = Util.binarySearchFloor(firstWindowIndices,windowIndex+1,false,false);
        int firstWindowIndex = firstWindowIndices[childIndex];
        Timeline[] timelines = this.timelines;
        int childNextWindowIndex = timelines[childIndex].getNextWindowIndex(windowIndex-firstWindowIndex,
            repeatMode != 2 ? repeatMode : 0,shuffleModeEnabled);
        if(childNextWindowIndex != -1) {
            return firstWindowIndex + childNextWindowIndex;
        }
        int nextChildIndex;
        // Moves to the next child, skipping empty ones; -1 means no later non-empty child is left.
        for(nextChildIndex = getNextChildIndex(childIndex,shuffleModeEnabled); nextChildIndex != -1 &&
            timelines[nextChildIndex].isEmpty(); nextChildIndex = getNextChildIndex(nextChildIndex,shuffleModeEnabled));
        if(nextChildIndex != -1) {
            int nextFirstWindowIndex = firstWindowIndices[nextChildIndex];
            return timelines[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled) + nextFirstWindowIndex;
        }
        // Only repeat mode 2 wraps past the end, back to the overall first window. Other modes
        // return -1 here.
        if(repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int[] firstPeriodIndices = this.firstPeriodIndices;
        int childIndex = Util.binarySearchFloor(firstPeriodIndices,periodIndex+1,false,false);
        int firstWindowIndex = firstWindowIndices[childIndex];
        int firstPeriodIndex = firstPeriodIndices[childIndex];
        timelines[childIndex].getPeriod(periodIndex-firstPeriodIndex,period,setIds);
        period.windowIndex += firstWindowIndex;
        if(setIds) {
            Object uid = uids[childIndex];
            Object periodUid = period.uid;
            // Throws NullPointerException if the child left the period uid null while ids were
            // requested.
            periodUid.getClass();
            period.uid = Pair.create(uid,periodUid);
        }
        return period;
    }

    @Override
    public final Period getPeriodByUid(Object periodUid, Period period) {
        Pair pair = (Pair) periodUid;
        Object first = pair.first;
        Object second = pair.second;
        Integer integer = (Integer) childIndexByUid.get(first);
        int childIndex;
        if(integer == null) {
            childIndex = -1;
        } else {
            childIndex = integer;
        }
        int firstWindowIndex = firstWindowIndices[childIndex];
        timelines[childIndex].getPeriodByUid(second,period);
        period.windowIndex += firstWindowIndex;
        // The composite uid given by the caller is stored as it is, rather than being rebuilt from
        // the child's answer.
        period.uid = periodUid;
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return periodCount;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode) {
        int[] firstWindowIndices = this.firstWindowIndices;
        int childIndex = Util.binarySearchFloor(firstWindowIndices,windowIndex+1,false,false);
        int firstWindowIndex = firstWindowIndices[childIndex];
        Timeline[] timelines = this.timelines;
        int childPreviousWindowIndex = timelines[childIndex].getPreviousWindowIndex(windowIndex-firstWindowIndex,
            repeatMode == 2 ? 0 : repeatMode);
        if(childPreviousWindowIndex != -1) {
            return firstWindowIndex + childPreviousWindowIndex;
        }
        int previousChildIndex;
        for(previousChildIndex = getPreviousChildIndex(childIndex,false); previousChildIndex != -1 &&
            timelines[previousChildIndex].isEmpty(); previousChildIndex = getPreviousChildIndex(previousChildIndex,
            false));
        if(previousChildIndex != -1) {
            int previousFirstWindowIndex = firstWindowIndices[previousChildIndex];
            return timelines[previousChildIndex].getLastWindowIndex(false) + previousFirstWindowIndex;
        }
        if(repeatMode == 2) {
            return getLastWindowIndex(false);
        }
        return -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int[] firstPeriodIndices = this.firstPeriodIndices;
        // Uses the same child lookup as getPeriod, and builds the same Pair that getPeriod stores
        // when setIds is true.
        int childIndex = Util.binarySearchFloor(firstPeriodIndices,periodIndex+1,false,false);
        int firstPeriodIndex = firstPeriodIndices[childIndex];
        Object childUid = timelines[childIndex].getUidOfPeriod(periodIndex-firstPeriodIndex);
        return Pair.create(uids[childIndex],childUid);
    }

    @Override
    public final Window getWindow(int windowIndex, Window window, long defaultPositionMs) {
        int[] firstWindowIndices = this.firstWindowIndices;
        int childIndex = Util.binarySearchFloor(firstWindowIndices,windowIndex+1,false,false);
        int firstWindowIndex = firstWindowIndices[childIndex];
        int firstPeriodIndex = firstPeriodIndices[childIndex];
        timelines[childIndex].getWindow(windowIndex-firstWindowIndex,window,defaultPositionMs);
        Object uid = this.uids[childIndex];
        Object singleWindowUid = Window.SINGLE_WINDOW_UID;
        Object windowUid = window.uid;
        // When the child's window uid is Window.SINGLE_WINDOW_UID itself, the child uid alone is
        // used; otherwise the two are paired.
        window.uid = singleWindowUid != windowUid ? Pair.create(uid,windowUid) : uid;
        // Shifts the window's period range to global numbers. If child 1 has period offset 2 and
        // its window covers periods 0 to 1, the result is 2 to 3.
        window.firstPeriodIndex += firstPeriodIndex;
        window.lastPeriodIndex += firstPeriodIndex;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return windowCount;
    }

    /**
     * In shuffle mode the next child is read from shuffleOrder.shuffled at one past
     * shuffleOrder.indexInShuffled[childIndex]. Running past the end gives -1, with no wrap-around; callers
     * handle repeat.
     */
    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if(shuffleModeEnabled) {
            ShuffleOrder shuffleOrder = this.shuffleOrder;
            int nextIndex = shuffleOrder.indexInShuffled[childIndex] + 1;
            int[] shuffled = shuffleOrder.shuffled;
            if(nextIndex < shuffled.length) {
                return shuffled[nextIndex];
            }
            return -1;
        }
        if(childIndex < childCount - 1) {
            return childIndex + 1;
        }
        return -1;
    }

    /**
     * Mirror of getNextChildIndex. It steps one place back in list order, or in the shuffled
     * order, and gives -1 at the start without wrapping.
     */
    public final int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if(shuffleModeEnabled) {
            ShuffleOrder shuffleOrder = this.shuffleOrder;
            int previousIndex = shuffleOrder.indexInShuffled[childIndex] - 1;
            if(previousIndex >= 0) {
                return shuffleOrder.shuffled[previousIndex];
            }
            return -1;
        }
        if(childIndex > 0) {
            return childIndex - 1;
        }
        return -1;
    }
}
