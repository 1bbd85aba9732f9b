/*
 * Precomputes a decay (fling) animation from a start value and a start velocity. The constructor
 * works per vector component to derive the resting target, the overall duration and the end
 * velocity. c and g then sample position and velocity at a play time given in nanoseconds. Values
 * pass through converter.o into u9 vectors and come back through converter.p. Scratch vectors are
 * cached lazily in the nf state and reused, so c writes into the same buffer on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class DecayAnimation implements l9 {
    /**
     * Holds the decay spec plus the cached vectors r (target), q (velocity) and p (value), each
     * created from initialVector.c() on first use.
     */
    public final nf state;
    public final pc1 converter;
    public final Object initialValue;
    public final u9 initialVector;
    public final u9 initialVelocityVector;
    public final Object finalValue;
    /**
     * Longest component duration, stored in nanoseconds but always a whole number of milliseconds.
     */
    public final long durationNanos;
    public final u9 endVelocity;

    public DecayAnimation(final l40 decaySpec, final pc1 converter, final Object initialValue, final u9 initialVelocity) {
        final nf spec = new nf(decaySpec.a, (byte) 17);
        this.state = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.initialVector = (u9) ((Function1) converter.o).a(initialValue);
        this.initialVelocityVector = j40.C(initialVelocity);
        final Function1 toValue = (Function1) converter.p;
        u9 target = (u9) this.state.r;
        if (target == null) {
            target = this.initialVector.c();
            this.state.r = target;
        }
        final int size = target.b();
        int i = 0;
        u9 targetVector;
        while (true) {
            targetVector = (u9) spec.r;
            if (i >= size) {
                break;
            }
            if (targetVector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("targetVector");
                throw null;
            }
            final wy0 decay = (wy0) spec.o;
            final float start = this.initialVector.a(i);
            final float velocity = initialVelocity.a(i);
            final lm0 fling = (lm0) decay.o;
            final double deceleration = fling.b(velocity);
            final double rate = mm0.a;
            final float friction = fling.a * fling.b;
            // For each component the resting offset is exp(rate/(rate-1)·deceleration)·friction,
            // applied in the direction of the velocity's sign, so a zero velocity leaves the
            // target at its start.
            final float distance = (float) (Math.exp(rate / (rate - 1.0) * deceleration) * friction);
            targetVector.e(Math.signum(velocity) * distance + start, i);
            i++;
        }
        if (targetVector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetVector");
            throw null;
        }
        this.finalValue = toValue.a(targetVector);
        final nf velocityState = this.state;
        final u9 startVector = this.initialVector;
        u9 velocityVector = (u9) velocityState.q;
        if (velocityVector == null) {
            velocityVector = startVector.c();
            velocityState.q = velocityVector;
        }
        final int count = velocityVector.b();
        long n = 0L;
        for (int j = 0; j < count; ++j) {
            final wy0 decay = (wy0) velocityState.o;
            startVector.getClass();
            final float velocity = initialVelocity.a(j);
            // The millisecond figure is truncated to a long before scaling. For example, an
            // exponential of 0.2504 gives 250.4, truncated to 250 ms and stored as 250,000,000 ns.
            // The largest value over all components wins.
            n = Math.max(n, (long) (Math.exp(((lm0) decay.o).b(velocity) / (mm0.a - 1.0)) * 1000.0) * 1000000L);
        }
        this.durationNanos = n;
        // The end velocity is sampled from the spec at the full duration.
        this.endVelocity = j40.C(this.state.B(this.durationNanos, this.initialVector, initialVelocity));
        final int endCount = this.endVelocity.b();
        for (int k = 0; k < endCount; ++k) {
            final u9 endVelocity = this.endVelocity;
            // Each end-velocity component is clamped into the range -0 to 0, which leaves it at
            // zero.
            endVelocity.e(RangesKt.coerceIn(endVelocity.a(k), -0.0f, 0.0f), k);
        }
    }

    @Override
    public final long d() {
        return this.durationNanos;
    }

    @Override
    public final pc1 e() {
        return this.converter;
    }

    @Override
    public final u9 g(final long n) {
        // Before the finish point reported by wb2.a, the velocity comes from the spec; after it,
        // the precomputed end velocity is returned.
        if (!wb2.a(this, n)) {
            return this.state.B(n, this.initialVector, this.initialVelocityVector);
        }
        return this.endVelocity;
    }

    @Override
    public final boolean h(final long n) {
        return wb2.a(this, n);
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final Object c(final long n) {
        // Once finished, the precomputed final value is returned without sampling.
        if (!wb2.a(this, n)) {
            final Function1 toValue = (Function1) this.converter.p;
            final nf state = this.state;
            u9 values = (u9) state.p;
            final u9 startVector = this.initialVector;
            if (values == null) {
                values = startVector.c();
                state.p = values;
            }
            final int size = values.b();
            int i = 0;
            u9 valueVector;
            while (true) {
                valueVector = (u9) state.p;
                if (i >= size) {
                    break;
                }
                if (valueVector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                    throw null;
                }
                final wy0 decay = (wy0) state.o;
                final float start = startVector.a(i);
                final float velocity = this.initialVelocityVector.a(i);
                // Play time is truncated to whole milliseconds. For example, 150,400,000 ns gives
                // 150, and with a fling duration of 300 the progress is 0.5. A non-positive
                // duration gives progress 1.
                final long playTimeMillis = n / 1000000L;
                final km0 flingInfo = ((lm0) decay.o).a(velocity);
                final long flingDuration = flingInfo.c;
                final float progress = flingDuration > 0L ? (float) playTimeMillis / flingDuration : 1.0F;
                final float distance = flingInfo.b;
                valueVector.e(Math.signum(flingInfo.a) * distance * h6.a(progress).a + start, i);
                i++;
            }
            if (valueVector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                throw null;
            }
            // The result is built from the shared state.p vector, which the next call writes into
            // again.
            return toValue.a(valueVector);
        }
        return this.finalValue;
    }

    @Override
    public final Object f() {
        return this.finalValue;
    }
}
