// Stand-in for Compose's maybeCachedBoxMeasurePolicy (measuring is not done).
package unnamed;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static LayoutPolicy box(AlignmentValue alignment, boolean propagateMinConstraints) {
        return new BoxPolicy();
    }
}
