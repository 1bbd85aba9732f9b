// Stand-in for Compose's LayoutNode: text, click and key handlers and focus; no measuring or drawing.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiNode {
    UiNode parent;
    final List<UiNode> children = new ArrayList<>();
    ComposeView view;
    String text;
    String contentDescription;
    Function0 onClick;
    Function1 keyHandler;
    Function1 previewKeyHandler;
    boolean focusable;

    void setModifier(Modifier modifier) {
        onClick = null;
        keyHandler = null;
        previewKeyHandler = null;
        focusable = false;
        for (Modifier m = modifier; m != null; m = m.outer) {
            if (m.kind == Modifier.CLICK) {
                onClick = (Function0) m.value;
                focusable = true;
            } else if (m.kind == Modifier.KEY) {
                keyHandler = (Function1) m.value;
            } else if (m.kind == Modifier.FOCUSABLE) {
                focusable = true;
            } else if (m.kind == Modifier.FOCUS_REQUESTER) {
                ((RetryTarget) m.value).node = this;
            }
        }
    }

    String label() {
        return text != null ? text : contentDescription;
    }

    /** Starts a node group with this node type and gives it modifier; the caller ends the group. */
    static UiNode start(Composer composer, Modifier modifier) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode);
        } else {
            composer.useNode();
        }
        UiNode node = composer.currentNode();
        node.setModifier(modifier);
        return node;
    }
}
