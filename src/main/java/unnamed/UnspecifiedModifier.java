/*
 * Singleton l33 with unspecified values: NaN for a, Color.Unspecified for b and null for e.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class UnspecifiedModifier implements l33 {
    public static final UnspecifiedModifier INSTANCE = new UnspecifiedModifier();

    @Override
    public final float a() {
        return Float.NaN;
    }

    @Override
    public final long b() {
        return Color.Unspecified;
    }

    @Override
    public final l33 d(final Function0 fallback) {
        // Only the shared INSTANCE is replaced by the fallback's result; any other instance
        // returns itself.
        return (l33) ((this == UnspecifiedModifier.INSTANCE) ? fallback.b() : this);
    }

    @Override
    public final l33 c(final l33 other) {
        return qh1.b(this, other);
    }

    @Override
    public final BoxWithConstraints e() {
        return null;
    }
}
