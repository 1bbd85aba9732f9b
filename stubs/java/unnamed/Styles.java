// Stand-in for a merged holder: Compose's Alignment values and ComposeUiNode's setters.
package unnamed;

public final class Styles {
    public static final VerticalAlign centerVertically = new VerticalAlign(0f);
    public static final VerticalAlign alignTop = new VerticalAlign(-1f);
    public static final HorizontalAlign alignStart = new HorizontalAlign(-1f);
    public static final NodeUpdate setPolicy = new NodeUpdate(NodeSetter.POLICY);
    public static final NodeUpdate setLocals = new NodeUpdate(NodeSetter.LOCALS);
    public static final NodeUpdate setKey = new NodeUpdate(NodeSetter.KEY_HASH);
    public static final NodeUpdate setModifier = new NodeUpdate(NodeSetter.MODIFIER);

    private Styles() {
    }
}
