// Stand-in for Compose's rowMeasurePolicy under its shrunk name.
package unnamed;

public final class pj2 {
    private pj2() {
    }

    public static qj2 a(Object arrangement, yi alignment, us0 composer, int changed) {
        return new qj2();
    }
}
