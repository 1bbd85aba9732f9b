// Stand-in for a merged holder of Compose constants: alignments and ComposeUiNode's setters.
package unnamed;

public final class Keys {
    public static final AlignmentValue defaultAlignment = new AlignmentValue();
    public static final AlignmentValue fallbackAlignment = new AlignmentValue();
    public static final AlignmentValue captionAlignment = new AlignmentValue();
    public static final AlignmentValue boxAlignment = new AlignmentValue();
    public static final NodeSetter setMeasurePolicy = new NodeSetter(NodeSetter.POLICY);
    public static final NodeSetter setLocalMap = new NodeSetter(NodeSetter.LOCALS);
    public static final NodeSetter setCompositeKeyHash = new NodeSetter(NodeSetter.KEY_HASH);
    public static final NodeSetter setModifier = new NodeSetter(NodeSetter.MODIFIER);

    private Keys() {
    }
}
