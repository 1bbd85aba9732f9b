// Stand-in for Compose's columnMeasurePolicy.
package unnamed;

public final class Columns {
    private Columns() {
    }

    /**
     * Arrangement and alignment are ignored.
     */
    public static ColumnPolicy columnPolicy(Object arrangement, HorizontalAlign alignment, Composer composer, int changed) {
        return new ColumnPolicy();
    }
}
