// Stand-in for Compose's SolidColor under its shrunk name.
package unnamed;

public final class nw2 {
    public final long value;

    public nw2(long value) {
        this.value = value;
    }
}
