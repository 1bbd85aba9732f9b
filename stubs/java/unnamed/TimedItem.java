// Stand-in for a sortable item with a timestamp (a KeyComparator kind).
package unnamed;

public final class TimedItem {
    public long timestamp;
}
