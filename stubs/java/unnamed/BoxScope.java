// Stand-in for Compose's BoxScopeInstance under MediaUtils' name (align is layout: taken and ignored).
package unnamed;

public final class BoxScope {
    public static final BoxScope INSTANCE = new BoxScope();

    private BoxScope() {
    }

    public UiModifier align(Modifier modifier, AlignmentValue alignment) {
        return ModifierExt.ui(modifier);
    }
}
