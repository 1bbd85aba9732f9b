// Stand-in for ComposeUiNode.Constructor under its shrunk holder name.
package unnamed;

public final class lb1 {
    public static final h81 e0 = new h81(NodeFactories.layoutNode);

    private lb1() {
    }
}
