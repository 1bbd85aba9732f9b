// Stand-in for ComposeUiNode.Constructor: makes a node of the tree.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NodeConstructor implements Function0<UiNode> {
    @Override
    public UiNode invoke() {
        return new UiNode();
    }
}
