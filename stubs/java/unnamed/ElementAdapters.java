// Stand-in for ComposeUiNode.Constructor under AboutContentLambda's holder name.
package unnamed;

public final class ElementAdapters {
    /** Composer.createNode(ElementAdapter) makes a layout node, the one node type here. */
    public static final ElementAdapter layoutNode = new ElementAdapter((byte) 0);

    private ElementAdapters() {
    }
}
