// Stand-in for Compose's columnMeasurePolicy under AboutContentLambda's holder name.
package unnamed;

public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static ColumnPolicy columnPolicy(Object arrangement, HorizontalAlign alignment, Composer composer, int changed) {
        return new ColumnPolicy();
    }
}
