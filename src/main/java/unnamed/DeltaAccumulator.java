package unnamed;

public final class DeltaAccumulator {
    public DeltaOwner owner;
    public int counter;
    public boolean dirty;
    public int total;
    public boolean hasChanges;

    public DeltaAccumulator(DeltaOwner node) {
        this.owner = node;
    }

    // adds a delta and remembers whether any positive delta was seen
    public final void accumulate(int v) {
        // Zero or negative deltas change the total but never set hasChanges. Once set, it stays
        // set.
        this.hasChanges |= v > 0;
        this.total += v;
    }
}
