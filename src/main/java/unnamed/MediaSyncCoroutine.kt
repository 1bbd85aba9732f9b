/*
 * Holds one of three coroutine bodies, and the constructor used decides which one can run. The
 * bodies are a list check, a seek that moves a SeekState and its StateTransition to a target and
 * waits for it to settle, and a loop that emits each new distinct value read from a ValueReader.
 * Each constructor fills only the fields its own body needs and leaves the rest null. Calling a
 * body built by a different constructor therefore fails on its !! check.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong

class MediaSyncCoroutine {

    @JvmField val list: List<*>?
    @JvmField val list1: ArrayList<Any?>?
    private val seekState: SeekState?
    private val targetState: Any?
    private val transition: StateTransition?
    private val reader: ValueReader?

    constructor(list: List<*>, list1: ArrayList<Any?>) {
        // Used by invokeSuspend.
        this.list = list
        this.list1 = list1
        seekState = null
        targetState = null
        transition = null
        reader = null
    }

    /**
     * Used by seekToTarget.
     */
    constructor(seekState: SeekState, targetState: Any?, transition: StateTransition) {
        list = null
        list1 = null
        this.seekState = seekState
        this.targetState = targetState
        this.transition = transition
        reader = null
    }

    /**
     * Used by observeValues.
     */
    constructor(reader: ValueReader) {
        list = null
        list1 = null
        seekState = null
        targetState = null
        transition = null
        this.reader = reader
    }

    suspend fun invokeSuspend(input: Any?): Any? {
        // Only the first element is read: a null one throws, otherwise SyncItems.handleItem runs
        // and the method returns null.
        val iterator = list!!.iterator()
        // An empty list hands the input straight back
        if (!iterator.hasNext()) {
            return input
        }
        if (iterator.next() == null) {
            throw NullPointerException()
        }
        SyncItems.handleItem()
        return null
    }

    suspend fun seekToTarget() {
        val state = seekState!!
        val target = targetState
        val stateTransition = transition!!
        val current = state.current.value
        // A new target restarts the seek from fraction 0, with the old current value as the
        // initial state, before current switches to the target.
        if (target != current) {
            state.cancelAnimation()
            state.setFraction(0.0f)
            stateTransition.updateTarget(target)
            stateTransition.setPlayTime(0L)
            state.updateInitial(current)
            state.current.value = target
        }
        val lock = state.lock
        // The release sits in finally, so a failing read of settledState does not leave the lock
        // held.
        lock.acquire()
        val settled: Any?
        try {
            settled = state.settledState
        } finally {
            lock.release(null)
        }
        if (target != settled) {
            // Wait for a frame before settling on the new target
            if (state.lastFrameNanos == Long.MIN_VALUE) {
                // Long.MIN_VALUE marks that no frame has been seen yet, so the frame clock from
                // the coroutine context supplies the first one through onFrame.
                FrameClocks.of(coroutineContext).withFrame(state.onFrame)
            } else {
                state.awaitFrame()
            }
            state.awaitSettled()
        }
        val targetHolder = state.targetHolder
        val fraction = state.fraction
        // Nothing is left to animate once the target is already held.
        if (targetHolder.value == target) {
            return
        }
        if (fraction.current() < 1.0f) {
            var animation = state.animation
            // A fresh end animation is set up when none exists or the running one has a spec; a
            // running animation without a spec is kept as it is.
            if (animation == null || animation.spec != null) {
                val spec = animation?.spec
                // The spec, when present, gives the velocity at the current play time, starting
                // from the animation's own velocity or DEFAULT_VELOCITY.
                var velocity = SeekState.DEFAULT_VELOCITY
                if (spec != null) {
                    val running = animation!!
                    velocity = spec.velocityAt(
                        running.playTimeNanos,
                        running.startVector,
                        SeekState.END_VALUE,
                        running.velocity ?: velocity
                    ) as FloatVector
                } else if (animation != null && animation.playTimeNanos != 0L) {
                    val duration = animation.durationNanos
                    val seconds = (if (duration == Long.MIN_VALUE) state.totalDurationNanos else duration) / 1.0e9f
                    if (!(seconds <= 0.0f)) {
                        velocity = FloatVector(1.0f / seconds)
                    }
                }
                if (animation == null) {
                    animation = SeekAnimation()
                }
                val startVector = animation.startVector
                animation.spec = null
                animation.finished = false
                animation.startFraction = fraction.current()
                startVector.set(fraction.current(), 0)
                val total = state.totalDurationNanos
                animation.durationNanos = total
                animation.playTimeNanos = 0L
                animation.velocity = velocity
                // Remaining time scales with the part of the seek still to cover
                animation.remainingNanos = ((1.0 - fraction.current()) * total).roundToLong()
                state.animation = animation
            }
        }
        // After running to the end, the target becomes the new initial state and the fraction
        // returns to 0, and only then is the transition told the seek ended.
        state.animateToEnd()
        state.updateInitial(target)
        state.setFraction(0.0f)
        stateTransition.onSeekEnded()
        state.finish()
    }

    suspend fun observeValues(collector: ValueCollector) {
        val valueReader = reader!!
        val tracker = ReadTracker(22, false)
        tracker.observer = DefaultChangeObserver()
        val changes = CoreUtils.newChannel(1, 6, null)
        // The loop has no normal exit, so it ends only by an exception, including cancellation;
        // the catch detaches the observer from the change channel, disposes it and clears it
        // before rethrowing.
        try {
            // The first read is always emitted; later reads are emitted only when they are not
            // equal to the last emitted value.
            var last = tracker.read(changes, valueReader)
            collector.emit(last)
            // Emit again whenever a change yields a different value
            while (true) {
                changes.awaitChange()
                val next = tracker.read(changes, valueReader)
                if (next != last) {
                    collector.emit(next)
                    last = next
                }
            }
        } catch (e: Throwable) {
            (tracker.observer as ChangeObserver?)?.detach(changes)
            val observer = tracker.observer as ChangeObserver?
            if (observer == null) {
                // Reached when the observer has already been cleared.
                Failures.illegalState("Called dispose on a manager that has been disposed of")
            }
            observer!!.dispose()
            tracker.observer = null
            throw e
        }
    }
}
