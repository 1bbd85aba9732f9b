// Stand-in for Compose's Box and its measure policy (PinEntryKt's names).
package unnamed;

public final class Dividers {
    private Dividers() {
    }

    public static BoxPolicy rememberScroll(BiasAlignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy();
    }

    /** An empty Box. */
    public static void Divider(Modifier modifier, Composer composer, int changed) {
        UiNode.start(composer, modifier);
        composer.endGroup(true);
    }
}
