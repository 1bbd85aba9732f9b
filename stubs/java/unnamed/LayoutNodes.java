// Stand-in for ComposeUiNode.Constructor under the holder name RemotePanel uses; ComposeUiNode's setters and Alignment.TopStart under MainContentLambda's names.
package unnamed;

public final class LayoutNodes {
    public static final NodeConstructor constructor = NodeFactories.layoutNode;
    public static final BiasAlignment DEFAULT_ALIGNMENT = LayoutConstants.topStart;
    public static final NodeSetter SET_MEASURE_POLICY = LayoutConstants.setPolicy;
    public static final NodeSetter SET_LOCALS = LayoutConstants.setLocalValues;
    public static final NodeSetter SET_KEY_HASH = LayoutConstants.setKeyHash;
    public static final NodeSetter SET_MODIFIER = LayoutConstants.setModifier;

    private LayoutNodes() {
    }
}
