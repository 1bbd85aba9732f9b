// Stand-in for Compose's LayoutNode companion: its node constructor.
package unnamed;

public final class LayoutNode {
    public static final NodeConstructor FACTORY = NodeFactories.layoutNode;

    private LayoutNode() {
    }
}
