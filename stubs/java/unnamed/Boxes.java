// Stand-in for Compose's Box and its measure policy.
package unnamed;

public final class Boxes {
    private Boxes() {
    }

    public static BoxPolicy boxPolicy(BiasAlignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy();
    }

    /** An empty Box. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        UiNode.start(composer, modifier);
        composer.endGroup(true);
    }
}
