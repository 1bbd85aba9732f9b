// Stand-in for Compose's Box measure policy (maybeCachedBoxMeasurePolicy) under this holder's name.
package unnamed;

public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static MeasurePolicy createMeasurePolicy(BiasAlignment alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy();
    }
}
