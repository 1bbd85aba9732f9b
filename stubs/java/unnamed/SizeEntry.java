// Stand-in for a sortable item with a size (a KeyComparator kind).
package unnamed;

public final class SizeEntry {
    public int size;
}
