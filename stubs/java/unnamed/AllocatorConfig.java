// Stand-in for Media3's DefaultAllocator.
package unnamed;

public final class AllocatorConfig {
    public final byte kind;

    public AllocatorConfig(byte kind) {
        this.kind = kind;
    }
}
