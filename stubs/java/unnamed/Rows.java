// Stand-in for Compose's rowMeasurePolicy (RemotePanel's name).
package unnamed;

public final class Rows {
    private Rows() {
    }

    public static RowPolicy rowPolicy(Object arrangement, VerticalAlign alignment, UiComposer composer, int changed) {
        return new RowPolicy();
    }
}
