// Stand-in for the shrinker's merged Guava Supplier lambdas of ExoPlayer.Builder.
package unnamed;

public final class Provider {
    public final Object value;
    public final byte kind;

    public Provider(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    public final Object get() {
        return value;
    }
}
