// Stand-in for Compose's columnMeasurePolicy (RemotePanel's name).
package unnamed;

public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy columnPolicy(Object arrangement, HorizontalAlign alignment, UiComposer composer, int changed) {
        return new ColumnPolicy();
    }
}
