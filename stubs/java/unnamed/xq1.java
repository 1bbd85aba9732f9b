// Stand-in for Compose's RowScope/ColumnScope weight under its shrunk holder name.
package unnamed;

public final class xq1 {
    private xq1() {
    }

    public static qq1 h(float weight, boolean fill) {
        return new ac1(weight, fill);
    }
}
