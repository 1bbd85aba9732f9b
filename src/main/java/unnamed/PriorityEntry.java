/*
 * Pairs a PriorityTarget with an int priority and orders entries by priority alone, ascending.
 * Equal priorities compare as 0 whatever their targets.
 */
package unnamed;

public final class PriorityEntry implements Comparable {
    public final PriorityTarget value;

    public final int priority;

    public PriorityEntry(int i, PriorityTarget target) {
        this.priority = i;
        this.value = target;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Any argument that is not a PriorityEntry throws ClassCastException.
        PriorityEntry other = (PriorityEntry) obj;
        return Integer.compare(this.priority, other.priority);
    }
}
