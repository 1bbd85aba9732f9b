// Stand-in for Compose's BoxScope (align is layout: taken and ignored).
package unnamed;

public final class BoxScopeImpl {
    public static final BoxScopeImpl INSTANCE = new BoxScopeImpl();

    private BoxScopeImpl() {
    }

    public UiModifier align(UiModifier modifier, BiasAlignment alignment) {
        return modifier;
    }
}
