// Stand-in for Media3's video effects holder.
package unnamed;

public final class Effects2 {
    public final void release() {
    }
}
