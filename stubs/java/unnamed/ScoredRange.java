// Stand-in for a sortable range with a start and a score (a KeyComparator kind).
package unnamed;

public final class ScoredRange {
    public int start;
    public float score;
}
