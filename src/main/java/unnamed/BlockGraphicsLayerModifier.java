/*
 * Measures the child with the incoming constraint and takes on the child's size. On draw, it gets
 * a paint result either from the coordinator's cached layer or by running block against a shared
 * Recorder. That result is applied to the scope only when it is marked as drawn. The four
 * should/is flags all return false.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends ModifierBase implements LayoutModifierNode, DrawModifierNode {
    public Function1 block;

    @Override
    public final MeasureResult measure(ViewState state, Constraints constraints, long l) {
        // The child is measured once with l, and its width and height become this node's size,
        // with no alignment lines, since the map is empty.
        ControlNode node = constraints.measure(l);
        return state.layout(node.width, node.height, EmptyMap.INSTANCE, new DetailRequest(node, this, (byte) 4));
    }

    @Override
    public final void draw(DrawScope scope) {
        PaintResult paintResult;
        boolean drawn;
        // The coordinator found here supplies the cache flag, the cached result and flag, and the
        // density and size that are handed to the recorder.
        LayoutNode layoutNode = NodeUtils.requireCoordinator(this, 2);
        if (layoutNode.hasCachedLayer) {
            paintResult = layoutNode.cachedPaintResult;
            drawn = layoutNode.cachedDrawn;
        } else {
            // One Recorder in Logs.sharedRecorder is reused by every draw. It is created on first
            // use and reset afterwards, so fields from an earlier block run are cleared before
            // density and size are set again.
            Recorder shared = Logs.sharedRecorder;
            if (shared == null) {
                Logs.sharedRecorder = new Recorder();
            } else {
                shared.reset();
            }
            Recorder recorder = Logs.sharedRecorder;
            recorder.getClass();
            recorder.density = layoutNode.node.density;
            recorder.size = Sizes.toSize(layoutNode.size);
            // block runs with the current snapshot made current. The finally restores the previous
            // snapshot and read observer even if block throws.
            Snapshot snapshot = Snapshots.current();
            Function1 observer = snapshot != null ? snapshot.readObserver() : null;
            Snapshot previous = Snapshots.makeCurrent(snapshot);
            try {
                block.invoke(recorder);
            } finally {
                Snapshots.restoreCurrent(snapshot, previous, observer);
            }
            paintResult = recorder.paintResult;
            drawn = recorder.drawn;
        }

        // If neither the cache nor the block run reported drawing, the scope is left untouched.
        if (!drawn) {
            return;
        }
        ScopeUtils.applyResult(scope, paintResult);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final boolean shouldClearDescendants() {
        return false;
    }

    @Override
    public final boolean shouldMergeDescendants() {
        return false;
    }

    @Override
    public final boolean isImportantForBounds() {
        return false;
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ')';
    }
}
