// Stand-in for a ComposeUiNode property setter under AboutContentLambda's name.
package unnamed;

public final class NodeUpdate {
    final NodeSetter setter;

    NodeUpdate(int kind) {
        setter = new NodeSetter(kind);
    }
}
