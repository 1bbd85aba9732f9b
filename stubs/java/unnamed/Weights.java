// Stand-in for Compose's RowScope/ColumnScope weight.
package unnamed;

public final class Weights {
    private Weights() {
    }

    public static UiModifier weight(float weight, boolean fill) {
        return new WeightModifier(weight, fill);
    }
}
