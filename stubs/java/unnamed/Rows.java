// Stand-in for Compose's rowMeasurePolicy.
package unnamed;

public final class Rows {
    private Rows() {
    }

    /**
     * Arrangement and alignment are ignored, though Compose builds the policy from them.
     */
    public static RowPolicy rowPolicy(Object arrangement, VerticalAlign alignment, Composer composer, int changed) {
        return new RowPolicy();
    }
}
