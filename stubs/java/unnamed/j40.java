// Stand-in for Compose's Arrangement holder under its shrunk name: b = Start, c = Top.
package unnamed;

public final class j40 {
    public static final d8 b = new d8(1);
    public static final d8 c = new d8(2);

    private j40() {
    }
}
