/*
 * Cached record for a DerivedState. result holds the computed value and stays UNSET until one is
 * assigned; values maps state objects to int counts. isValid accepts the cache when the snapshot's
 * g() and h() still match lastReadVersion and lastReadCount. It also accepts it when they differ
 * but computeHash of the current dependencies equals lastWriteCount. computeHash walks the table
 * inside values and mixes in identity hashes and record.a of entries with count 1, plus the keys
 * of derived dependencies; these fields are read under the ObserverRegistry.c lock.
 */
package unnamed;

public final class StateSnapshot extends StateRecord {
    /**
     * Marker for no computed result; isValid returns false while result holds it.
     */
    public static final Object UNSET = new Object();
    public IntArrayMap values;
    public long lastReadVersion;

    public int lastReadCount;
    /**
     * Compared by isValid against computeHash and copied by assign.
     */
    public int lastWriteCount;
    public Object result;

    /**
     * Starts with EmptyState.a as values and UNSET as result, so isValid fails until a result is
     * assigned.
     */
    public StateSnapshot(long j) {
        super(j);
        IntArrayMap intArrayMap = EmptyState.a;
        intArrayMap.getClass();
        this.values = intArrayMap;
        this.result = UNSET;
    }

    /**
     * Copies values, result and lastWriteCount but leaves lastReadVersion and lastReadCount as
     * they were.
     */
    @Override
    public final void assign(StateRecord stateRecord) {
        stateRecord.getClass();
        StateSnapshot other = (StateSnapshot) stateRecord;
        this.values = other.values;
        this.result = other.result;
        this.lastWriteCount = other.lastWriteCount;
    }

    /**
     * Example: stored markers 5 and 2 against a snapshot giving 5 and 2 skip hashing and are valid
     * once result is set. A snapshot giving 6 forces computeHash, and on a match the markers move
     * to 6.
     */
    public final boolean isValid(DerivedState derivedState, Snapshot snapshot) {
        boolean valid;
        boolean changed;
        Object obj = ObserverRegistry.c;
        synchronized (obj) {
            long lastReadVersion = this.lastReadVersion;
            long version = snapshot.g();
            valid = true;
            changed = !(lastReadVersion == version && this.lastReadCount == snapshot.h());
        }
        if (this.result == UNSET || (changed && this.lastWriteCount != computeHash(derivedState, snapshot))) {
            valid = false;
        }
        // Markers are updated under the same lock, and only after a passing check, so a failed
        // check hashes again next time.
        if (valid && changed) {
            synchronized (obj) {
                this.lastReadVersion = snapshot.g();
                this.lastReadCount = snapshot.h();
            }
            return valid;
        }
        return valid;
    }

    /**
     * An empty map returns 7 without calling any hook.
     */
    public final int computeHash(DerivedState derivedState, Snapshot snapshot) {
        IntArrayMap intArrayMap;
        synchronized (ObserverRegistry.c) {
            intArrayMap = this.values;
        }
        int size = intArrayMap.e;
        int hash = 7;
        if (size != 0) {
            // Calls b() on each of the first p hooks now and a() on each in the finally block, so
            // the second calls run even when reading a record throws.
            ObserverArray observers = ThreadSnapshots.a();
            Object[] hooks = observers.n;
            int hookCount = observers.p;
            for (int i = 0; i < hookCount; i++) {
                ((ObserverHook) hooks[i]).b();
            }
            try {
                Object[] keys = intArrayMap.b;
                int[] counts = intArrayMap.c;
                long[] metadata = intArrayMap.a;
                // Example: metadata of length 3 gives lastGroup 1, so group 0 scans 8 slots and
                // group 1 scans 7.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // Skips groups without any occupied slot
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // For group < lastGroup, ~(group - lastGroup) is non-negative and the
                            // shift yields 0; at group == lastGroup it is -1 and yields 1.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // Only slot bytes below 128 are read as entries, at index group *
                                // 8 + slot.
                                if ((slots & 0xffL) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    int count = counts[index];
                                    StateObject stateObject = (StateObject) key;
                                    // Entries with any count other than 1 add nothing to the hash.
                                    if (count == 1) {
                                        StateRecord record;
                                        if (stateObject instanceof DerivedState) {
                                            DerivedState derived = (DerivedState) stateObject;
                                            // For a derived dependency, derived.h supplies its
                                            // current record, and the identity hash of every key
                                            // in that record's values is mixed in before the
                                            // record itself.
                                            StateSnapshot current = derived.h((StateSnapshot) ObserverRegistry.g(derived.q, snapshot), snapshot, false, derived.o);
                                            record = current;
                                            IntArrayMap dependencies = current.values;
                                            Object[] dependencyKeys = dependencies.b;
                                            long[] dependencyMetadata = dependencies.a;
                                            int dependencyLastGroup = dependencyMetadata.length - 2;
                                            if (dependencyLastGroup >= 0) {
                                                int dependencyGroup = 0;
                                                while (true) {
                                                    long dependencySlots = dependencyMetadata[dependencyGroup];
                                                    if ((~dependencySlots << 7 & dependencySlots & 0x8080808080808080L) != -9187201950435737472L) {
                                                        int dependencySlotCount = 8 - (~(dependencyGroup - dependencyLastGroup) >>> 31);
                                                        for (int dependencySlot = 0; dependencySlot < dependencySlotCount; dependencySlot++) {
                                                            if ((dependencySlots & 0xffL) < 128L) {
                                                                hash = hash * 31 + System.identityHashCode((StateObject) dependencyKeys[(dependencyGroup << 3)
                                                                        + dependencySlot]);
                                                            }
                                                            dependencySlots >>= 8;
                                                        }
                                                        if (dependencySlotCount != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (dependencyGroup == dependencyLastGroup) {
                                                        break;
                                                    }
                                                    dependencyGroup++;
                                                }
                                            }
                                        } else {
                                            record = ObserverRegistry.g(stateObject.a(), snapshot);
                                        }
                                        int partial = (hash * 31 + System.identityHashCode(record)) * 31;
                                        long recordId = record.a;
                                        // record.a is folded to int by xor of its halves. Example:
                                        // 0x100000002 gives 3.
                                        hash = partial + (int) (recordId ^ recordId >>> 32);
                                    }
                                }
                                slots >>= 8;
                            }
                            // Only the last group scans 7 slots, so the hash is returned after it.
                            if (slotCount != 8) {
                                return hash;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            } finally {
                Object[] finishHooks = observers.n;
                int finishCount = observers.p;
                for (int i = 0; i < finishCount; i++) {
                    ((ObserverHook) finishHooks[i]).a();
                }
            }
            return hash;
        }
        return 7;
    }
}
