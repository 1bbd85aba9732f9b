// Stand-in for Compose's Composer.Companion under its shrunk name: a = Empty.
package unnamed;

public final class fy {
    public static final d8 a = new d8(0);

    private fy() {
    }
}
