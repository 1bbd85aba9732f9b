// Stand-in for Compose's Box and its measure policy (RemotePanel's names).
package unnamed;

public final class Boxes {
    private Boxes() {
    }

    public static LayoutPolicy boxPolicy(BiasAlignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy();
    }

    /** An empty Box. */
    public static void box(UiModifier modifier, UiComposer composer, int changed) {
        UiNode.start(composer, modifier);
        composer.endGroup(true);
    }
}
