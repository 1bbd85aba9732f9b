/*
 * Measures every child with the same constraints and sizes the layout to the widest and the
 * tallest child. It publishes that size, packed into one long, to the shared state.size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy implements LayoutPolicy {
    public boolean hasMeasured;
    public final StateOwner state;

    public MaxSizeMeasurePolicy(StateOwner state) {
        this.state = state;
    }

    @Override
    public final bn1 e(cn1 scope, List measurables, long constraints) {
        c42 size = this.state.size;
        ArrayList placeables = new ArrayList<>(measurables.size());
        int count = measurables.size();
        int maxWidth = 0;
        int maxHeight = 0;
        for(int index = 0; index < count; index++) {
            // Each child is measured with the incoming constraints unchanged, so the reported size
            // is the largest width and the largest height independently, possibly from different
            // children.
            d72 placeable = ((vm1) measurables.get(index)).e(constraints);
            maxWidth = Math.max(maxWidth,placeable.n);
            maxHeight = Math.max(maxHeight,placeable.o);
            placeables.add(placeable);
        }
        // width in the high 32 bits, height in the low 32 bits
        if(scope.l()) {
            hasMeasured = true;
            // A width of 100 and a height of 50 pack to (100 << 32) | 50. The mask stops the
            // height's sign bits from spreading into the width half.
            size.setValue(new h61(maxHeight & 0xffffffffL | (long) maxWidth << 32));
        } else if(!hasMeasured) {
            size.setValue(new h61(maxHeight & 0xffffffffL | (long) maxWidth << 32));
        }
        PlacementBlock block = new PlacementBlock(placeables,(byte) 1);
        return scope.R(maxWidth,maxHeight,EmptyMap.INSTANCE,block);
    }
}
