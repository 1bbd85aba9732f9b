// Stand-in for ComposeUiNode.Constructor under the holder name PinEntryKt uses.
package unnamed;

public final class NodeFactories {
    public static final NodeConstructor layoutNode = new NodeConstructor();

    private NodeFactories() {
    }
}
