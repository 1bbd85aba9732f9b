/*
 * A context element whose key is always DurationScaleKey and which reports a duration scale factor
 * chosen by its kind byte. Lookup, combination and removal go through ContextDefaults with this
 * element as the receiver. fold hands the accumulated value and this element to the given
 * function. Every branch of each switch does the same thing except in getScaleFactor, where kind 0
 * yields 0.0f and any other kind yields 1.0f.
 */
package unnamed;

public final class CoroutineElement implements DurationScale {

    /**
     * Shared element with kind 0, so its getScaleFactor returns 0.0f.
     */
    public static final CoroutineElement INSTANCE = new CoroutineElement((byte) 0);

    /**
     * Only getScaleFactor reads this: 0 gives 0.0f and any other value gives 1.0f.
     */
    public final byte kind;

    public CoroutineElement(byte tag) {
        kind = tag;
    }

    @Override
    public final ContextKey getKey() {
        ContextKey key;

        switch (kind) {
            case 0: {
                key = DurationScaleKey.INSTANCE;
                break;
            }
            default: {
                key = DurationScaleKey.INSTANCE;
                break;
            }
        }

        return key;
    }

    @Override
    public final Scheme plus(Scheme left) {
        Scheme elem;

        switch (kind) {
            case 0: {
                elem = ContextDefaults.plus(this, left);
                break;
            }
            default: {
                elem = ContextDefaults.plus(this, left);
                break;
            }
        }

        return elem;
    }

    @Override
    public final ContextElement get(ContextKey left) {
        ContextElement elem;

        switch (kind) {
            case 0: {
                elem = ContextDefaults.get(this, left);
                break;
            }
            default: {
                elem = ContextDefaults.get(this, left);
                break;
            }
        }

        return elem;
    }

    @Override
    public final Object fold(SuspendFunction2 left, Object right) {
        Object result;

        switch (kind) {
            case 0: {
                // Calls left with the accumulator first and this element second, and returns its
                // result unchanged.
                result = (Object) left.invoke((Object) right, this);
                break;
            }
            default: {
                result = (Object) left.invoke((Object) right, this);
                break;
            }
        }

        return result;
    }

    @Override
    public final Scheme minusKey(ContextKey left) {
        Scheme elem;

        switch (kind) {
            case 0: {
                elem = ContextDefaults.minusKey(this, left);
                break;
            }
            default: {
                elem = ContextDefaults.minusKey(this, left);
                break;
            }
        }

        return elem;
    }

    @Override
    public final float getScaleFactor() {
        float result;

        switch (kind) {
            case 0: {
                result = 0.0f;
                break;
            }
            default: {
                // For example, new CoroutineElement((byte) 1).getScaleFactor() returns 1.0f, while
                // INSTANCE returns 0.0f.
                result = 1.0f;
                break;
            }
        }

        return result;
    }
}
