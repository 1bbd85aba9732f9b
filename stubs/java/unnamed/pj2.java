// Stand-in for Compose's rowMeasurePolicy under its shrunk name.
package unnamed;

public final class pj2 {
    private pj2() {
    }

    public static RowPolicy a(Object arrangement, VerticalAlign alignment, us0 composer, int changed) {
        return new RowPolicy();
    }
}
