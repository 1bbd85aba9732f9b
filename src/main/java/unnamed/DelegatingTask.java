/*
 * Runs a wrapped next task for an Owner after storing a generation number on it, then flushes the
 * owner. All accessors (function, metadata, priority, handlers, retry count) return the delegate's
 * values whatever the mode. In mode 0 the run stores the generation and runs next. It then scans
 * the owner's view map and drops each entry whose key is absent from the owner's table or sits at
 * a position at or past that generation, then flushes. In any other mode the value goes to the
 * owner's pending field, and the flush happens only when the owner's state has no current value.
 */
package unnamed;

import java.util.Map;

public final class DelegatingTask implements Task {

    public final byte mode;
    public final Owner owner;
    public final int generation;
    public final Task next;
    public final Task delegate;

    public DelegatingTask(Task delegate, Owner owner, int generation, Task next, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.generation = generation;
        this.next = next;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        Owner target;
        switch (this.mode) {
            default:
                target = owner;
                // Non-zero modes store the number as pending, run next, and flush with pending
                // only if state.current is still null afterwards.
                target.pending = generation;
                next.run();
                if (target.state.current == null) {
                    target.flush(target.pending);
                }
                return;
            case 0:
                target = owner;
                // The generation must be stored before next runs and before the scan, because the
                // scan compares table positions against it.
                target.generation = generation;
                next.run();
                Table table = target.table;
                ViewMap viewMap = target.viewMap;
                // Each long in control packs one byte for each of eight slots; groups 0 through n
                // are walked, where n is the array length minus 2.
                long[] ctrl = viewMap.control;
                int n = ctrl.length - 2;
                if (n >= 0) {
                    int i = 0;
                    while (true) {
                        long word = ctrl[i];
                        // For each byte whose top bit is set and lowest bit clear, this keeps its
                        // 0x80 bit; when all eight bytes qualify, the group has no slot to check
                        // and is skipped.
                        if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                            // The last group checks 7 slots and every other group checks 8: with n
                            // = 3, i = 3 gives ~0 >>> 31 = 1 and a limit of 7, while i = 2 gives
                            // ~(-1) = 0 and a limit of 8.
                            int limit = 8 - (~(i - n) >>> 31);
                            int slot = 0;
                            while (slot < limit) {
                                // A byte below 128 marks a slot to check, and its index is group
                                // times 8 plus slot; for example, group 2, slot 5 is index 21.
                                if ((word & 0xFF) < 128L) {
                                    int idx = (i << 3) + slot;
                                    Object key = viewMap.keys[idx];
                                    Entry entry = (Entry) viewMap.values[idx];
                                    int pos = table.find(key);
                                    // An entry is stale when the table has no position for its key
                                    // (negative) or the position is at or past the stored
                                    // generation.
                                    boolean stale = pos < 0 || pos >= target.generation;
                                    if (stale) {
                                        // Only a key that still has a table position gets its
                                        // table slot set to REMOVED; the view entry is dropped in
                                        // both cases.
                                        if (pos >= 0) {
                                            Object sentinel = DebugUtils.REMOVED;
                                            Object[] arr = table.entries;
                                            Object prev = arr[pos];
                                            arr[pos] = sentinel;
                                        }
                                        // The owner's policy decides per key whether the evicted
                                        // entry is closed before it leaves the view map.
                                        boolean closeOnEvict = target.policy.shouldClose(key);
                                        if (closeOnEvict) entry.close();
                                        viewMap.removeAt(idx);
                                    }
                                }
                                // Shifting right by 8 brings the next slot's byte into the low 8
                                // bits for the next check.
                                word >>= 8;
                                slot++;
                            }
                            // A limit below 8 only occurs on the last group, so the scan stops
                            // there.
                            if (limit != 8) break;
                        }
                        if (i == n) break;
                        i++;
                    }
                }
                // Mode 0 always flushes with the pending value once pruning ends, without checking
                // the owner's state.
                target.flush(target.pending);
        }
    }

    @Override
    public TaskBlock function() {
        // Both branches return the same delegate call; the mode affects only run.
        switch (mode) {
            default:
                return delegate.function();
            case 0:
                return delegate.function();
        }
    }

    @Override
    public Map metadata() {
        switch (mode) {
            default:
                return delegate.metadata();
            case 0:
                return delegate.metadata();
        }
    }

    @Override
    public int priority() {
        switch (mode) {
            default:
                return delegate.priority();
            case 0:
                return delegate.priority();
        }
    }

    @Override
    public EventHandler onSuccess() {
        switch (mode) {
            default:
                return delegate.onSuccess();
            case 0:
                return delegate.onSuccess();
        }
    }

    @Override
    public EventHandler onFailure() {
        switch (mode) {
            default:
                return delegate.onFailure();
            case 0:
                return delegate.onFailure();
        }
    }

    @Override
    public int retryCount() {
        switch (mode) {
            default:
                return delegate.retryCount();
            case 0:
                return delegate.retryCount();
        }
    }
}
