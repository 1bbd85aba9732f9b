// Stand-in for ComposeUiNode.Constructor under the holder name RemotePanel uses.
package unnamed;

public final class LayoutNodes {
    public static final NodeConstructor constructor = NodeFactories.layoutNode;

    private LayoutNodes() {
    }
}
