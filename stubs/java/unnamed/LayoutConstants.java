// Stand-in for the holder of ComposeUiNode's setters and Alignment's constants (RemotePanel's and ReaderComposablesKt's).
package unnamed;

public final class LayoutConstants {
    public static final NodeSetter setPolicy = new NodeSetter(NodeSetter.POLICY);
    public static final NodeSetter setLocalValues = new NodeSetter(NodeSetter.LOCALS);
    public static final NodeSetter setKeyHash = new NodeSetter(NodeSetter.KEY_HASH);
    public static final NodeSetter setModifier = new NodeSetter(NodeSetter.MODIFIER);
    public static final BiasAlignment topStart = new BiasAlignment(-1f, -1f);
    public static final BiasAlignment topCenter = new BiasAlignment(0f, -1f);
    public static final BiasAlignment topEnd = new BiasAlignment(1f, -1f);
    public static final BiasAlignment bottomCenter = new BiasAlignment(0f, 1f);
    public static final BiasAlignment centerStart = new BiasAlignment(-1f, 0f);
    public static final BiasAlignment centerEnd = new BiasAlignment(1f, 0f);
    public static final BiasAlignment center = new BiasAlignment(0f, 0f);
    public static final HorizontalAlign centerHorizontally = new HorizontalAlign(0f);
    public static final HorizontalAlign startHorizontally = new HorizontalAlign(-1f);
    public static final VerticalAlign centerVertically = new VerticalAlign(0f);
    public static final VerticalAlign top = new VerticalAlign(-1f);
    public static final VerticalAlign bottom = new VerticalAlign(1f);

    private LayoutConstants() {
    }
}
