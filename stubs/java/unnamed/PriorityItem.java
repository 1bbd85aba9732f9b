// Stand-in for a sortable item with a priority (a KeyComparator kind).
package unnamed;

public final class PriorityItem {
    public int priority;
}
