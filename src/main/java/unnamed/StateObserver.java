/*
 * One event handler with two behaviors picked by the constructor; target, context and store hold
 * different types in each mode. Mode 0 runs while a derived state is being calculated: it records
 * each state object read, keeping the smallest depth seen, and raises an error if the derived
 * state reads itself. Mode 1 gets a SlotWriter and places each control node at its precomputed
 * offset, with a cross-axis position from the composition's aligner.
 */
package unnamed;

public final class StateObserver implements EventHandler {
    public final byte mode;
    public final Object context;
    public final int index;
    public final Object store;
    public final Object target;

    public StateObserver(DerivedState target, ChangeRecord context, IntArrayMap store, int index) {
        this.mode = (byte) 0;
        this.target = target;
        this.context = context;
        this.store = store;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object store = this.store;
        int index = this.index;
        Object context = this.context;
        Object target = this.target;
        switch (mode) {
            case 0:
                DerivedState derivedState = (DerivedState) target;
                ChangeRecord changeRecord = (ChangeRecord) context;
                IntArrayMap intArrayMap = (IntArrayMap) store;
                if (obj != derivedState) {
                    if (obj instanceof StateObject) {
                        // Depth relative to the observer, e.g. level 3 and index 1 give 2; an
                        // object already stored at 1 keeps 1, while an absent one (MAX_VALUE) is
                        // stored at 2.
                        int remaining = changeRecord.level - index;
                        int slot = intArrayMap.indexOf(obj);
                        intArrayMap.set(Math.min(remaining, slot >= 0 ? intArrayMap.values[slot] : Integer.MAX_VALUE), obj);
                    }
                } else {
                    Errors.illegalState("A derived state calculation cannot read itself");
                    unit = null;
                }
                return unit;
            default:
                ControlNode[] nodes = (ControlNode[]) target;
                Composition composition = (Composition) context;
                int[] offsets = (int[]) store;
                SlotWriter slotWriter = (SlotWriter) obj;
                int position = 0;
                for (ControlNode controlNode : nodes) {
                    // prepare runs before measuredSize is read for alignment.
                    controlNode.prepare();
                    // offsets is read in step with nodes, so it must hold at least as many
                    // entries; index serves here as the space the aligner positions within.
                    SlotWriter.placeAt(slotWriter, controlNode, offsets[position], composition.aligner.position(controlNode.measuredSize, index));
                    position++;
                }
                return unit;
        }
    }

    public StateObserver(ControlNode[] nodes, Composition composition, int index, int[] offsets) {
        this.mode = (byte) 1;
        this.target = nodes;
        this.context = composition;
        this.index = index;
        this.store = offsets;
    }
}
