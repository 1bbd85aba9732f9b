// Stand-in for a merged holder; here Compose's rowMeasurePolicy (measuring is not done).
package unnamed;

public final class Layouts {
    private Layouts() {
    }

    public static RowPolicy rowPolicy(Object arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return new RowPolicy();
    }
}
