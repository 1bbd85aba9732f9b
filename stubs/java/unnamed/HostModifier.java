// Stand-in for Compose's TraversablePrefetchStateModifierElement (a layout-only element here).
package unnamed;

public final class HostModifier extends UiModifier {
    final ContentHost host;

    public HostModifier(ContentHost host) {
        this.host = host;
    }
}
