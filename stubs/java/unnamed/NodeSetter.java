// Stand-in for ComposeUiNode's property setters; only the modifier matters to this tree.
package unnamed;

public final class NodeSetter {
    static final int POLICY = 0, LOCALS = 1, KEY_HASH = 2, MODIFIER = 3;
    private final int kind;

    NodeSetter(int kind) {
        this.kind = kind;
    }

    void apply(UiNode node, Object value) {
        if (kind == MODIFIER) node.setModifier((Modifier) value);
    }
}
