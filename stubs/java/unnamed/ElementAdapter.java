// Stand-in for the shrinker's merged small lambdas; kind 6 is the clock in epoch seconds.
package unnamed;

public final class ElementAdapter implements Clock2 {
    public final byte kind;

    public ElementAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        if (kind == 6) {
            return System.currentTimeMillis() / 1000L;
        }
        throw new IllegalStateException("kind " + kind);
    }
}
