// Stand-in for a range with start and end (a KeyComparator kind).
package unnamed;

public class RangeEntry {
    public int start;
    public int end;
}
