// Stand-in for the shrinker's merged small lambdas; kind 6 is the clock in epoch seconds.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ElementAdapter implements Function0 {
    public final byte kind;

    public ElementAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 6) {
            return System.currentTimeMillis() / 1000L;
        }
        throw new IllegalStateException("kind " + kind);
    }
}
