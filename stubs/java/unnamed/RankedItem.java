// Stand-in for a sortable item with a rank (a KeyComparator kind).
package unnamed;

public final class RankedItem {
    public int rank;
}
