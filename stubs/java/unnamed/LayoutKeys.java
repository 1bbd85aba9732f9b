// Stand-in for the holder of ComposeUiNode's setters and Alignment's constants (PinEntryKt's name).
package unnamed;

public final class LayoutKeys {
    public static final NodeSetter setMeasurePolicy = LayoutConstants.setPolicy;
    public static final NodeSetter setLocalMap = LayoutConstants.setLocalValues;
    public static final NodeSetter setCompositeKeyHash = LayoutConstants.setKeyHash;
    public static final NodeSetter setModifier = LayoutConstants.setModifier;
    public static final BiasAlignment center = LayoutConstants.center;
    public static final HorizontalAlign headerAlignment = LayoutConstants.centerHorizontally;
    public static final HorizontalAlign keypadAlignment = LayoutConstants.centerHorizontally;
    public static final VerticalAlign rowAlignment = LayoutConstants.centerVertically;

    private LayoutKeys() {
    }
}
