/*
 * Node in a job's completion handling that, through notifyCompletion, detaches itself from its
 * job. When the job's state is this single node, the state is swapped atomically for a completed
 * marker. When the state holds a list, the node replaces its own next link with a closed marker
 * wrapping its successor and asks that successor to finish the removal. getJob throws while job_
 * is unset, so job_ must be assigned before notifyCompletion or toString run.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * Generic job node.
 */
public abstract class JobNode extends LinkedNode implements Completion, Attachable {
    /**
     * Null until assigned from outside; getJob turns that null into an exception.
     */
    public JobImpl job_;

    public final JobImpl getJob() {
        JobImpl jobImpl = job_;
        if (jobImpl != null) {
            return jobImpl;
        }
        ObjectUtils.throwUninitialized("job");
        throw null;
    }

    public abstract void onCancelled(Throwable th);

    public boolean isSupervisor() {
        return false;
    }

    @Override
    public final void notifyCompletion() {
        JobImpl jobImpl = getJob();
        // Loops so that after a lost compare-and-swap the decision is made again on the job's
        // current state.
        while (true) {
            Object state = jobImpl.getState();
            if (state instanceof JobNode) {
                // Another node is the job's state, so this node is not the one installed there and
                // nothing is done.
                if (state != this) {
                    return;
                } else {
                    CompletedMarker completedMarker = DebugUtils.COMPLETED_MARKER;
                    Unsafe unsafe;
                    long offset;
                    // Swap this node out of the job state; retry while the state is still this node
                    do {
                        unsafe = UnsafeHolder.UNSAFE;
                        offset = JobImpl.STATE_OFFSET;
                        // Succeeds only while the state is still this node; the do-while retries a
                        // spurious failure, and a real change falls back to the outer loop.
                        if (unsafe.compareAndSwapObject(jobImpl, offset, state, completedMarker)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(jobImpl, offset) == state);
                }
            } else if ((state instanceof Attachable) && ((Attachable) state).getList() != null) {
                while (true) {
                    Object next = getNext();
                    // A closed marker in next means this node was already removed.
                    if (next instanceof ClosedMarker) {
                        return;
                    }
                    // A node whose next points at itself is not linked into any list, so there is
                    // nothing to unlink.
                    if (next == this) {
                        return;
                    }
                    next.getClass();
                    LinkedNode linkedNode = (LinkedNode) next;
                    Unsafe unsafe2 = UnsafeHolder.UNSAFE;
                    long removedOffset = LinkedNode.REMOVED_REF_OFFSET;
                    // The successor caches one closed marker in its removed-reference field,
                    // creating it on first need so later removals reuse it.
                    ClosedMarker closedMarker = (ClosedMarker) unsafe2.getObjectVolatile(linkedNode, removedOffset);
                    if (closedMarker == null) {
                        closedMarker = new ClosedMarker(linkedNode);
                        unsafe2.putObjectVolatile(linkedNode, removedOffset, closedMarker);
                    }
                    Unsafe unsafe3;
                    long nextOffset;
                    do {
                        unsafe3 = UnsafeHolder.UNSAFE;
                        nextOffset = LinkedNode.NEXT_OFFSET;
                        // Replaces next only if it still holds the successor read above; if
                        // another thread changed it, the outer inner loop reads next again.
                        if (unsafe3.compareAndSwapObject(this, nextOffset, next, closedMarker)) {
                            linkedNode.completeRemoval();
                            return;
                        }
                    } while (unsafe3.getObjectVolatile(this, nextOffset) == next);
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final boolean isAttached() {
        return true;
    }

    @Override
    public final ChildList getList() {
        return null;
    }

    @Override
    public final String toString() {
        // Calls getJob, so this also throws while job_ is unset.
        return getClass().getSimpleName() + '@' + DebugUtils.hexAddress(this) + "[job@" + DebugUtils.hexAddress(getJob()) + ']';
    }
}
