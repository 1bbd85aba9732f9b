// Stand-in for Compose's columnMeasurePolicy under its shrunk name.
package unnamed;

public final class tv_2 {
    private tv_2() {
    }

    public static ColumnPolicy a(Object arrangement, HorizontalAlign alignment, us0 composer, int changed) {
        return new ColumnPolicy();
    }
}
