// Stand-in for Compose's Box and its measure policy under shrunk names.
package unnamed;

public final class pk {
    private pk() {
    }

    public static LayoutPolicy c(BiasAlignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy();
    }

    /** An empty Box. */
    public static void a(qq1 modifier, us0 composer, int changed) {
        UiNode.start(composer, modifier);
        composer.endGroup(true);
    }
}
