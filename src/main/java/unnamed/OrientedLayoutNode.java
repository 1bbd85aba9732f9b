/*
 * Measures its single child with the minimum kept only on the cross axis of the orientation. It
 * then sizes itself within the incoming constraints and places the child through a PlacementBlock.
 */
package unnamed;

public final class OrientedLayoutNode extends LayoutNodeBase implements MeasureModifier {
    public Orientation orientation;
    public SuspendFunction2 alignment;

    @Override
    public final MeasureResult measure(ViewState state, ChildMeasurer measurable, long constraints) {
        // the minimum is dropped along the orientation's axis, so the child may be smaller there
        int unbounded =
                (this.orientation != Orientation.Vertical) ? 0 : ConstraintUtils.minWidth(constraints);
        int maxWidth = ConstraintUtils.maxWidth(constraints);
        int unboundedHeight = (this.orientation == Orientation.Horizontal) ? ConstraintUtils.minHeight(constraints) : 0;
        int maxHeight = ConstraintUtils.maxHeight(constraints);
        ControlNode placeable;
        placeable = measurable.measureChild(ConstraintFactory.create(unbounded, maxWidth, unboundedHeight, maxHeight));

        // The child's size is coerced back into the full constraints. With vertical orientation, a
        // minimum height of 100 and a child 40 tall, the node still reports a height of 100.
        int width = IntRanges.coerceIn(placeable.width, ConstraintUtils.minWidth(constraints), ConstraintUtils.maxWidth(constraints));
        int height = IntRanges.coerceIn(placeable.height, ConstraintUtils.minHeight(constraints), ConstraintUtils.maxHeight(constraints));
        PlacementBlock placementBlock = new PlacementBlock(this, width, placeable, height, state);
        return state.layout(width, height, EmptyMap.INSTANCE, placementBlock);
    }
}
