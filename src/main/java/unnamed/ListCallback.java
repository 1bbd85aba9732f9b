/*
 * Writes the index of the focused row into listIndex, unboxing it from any Number.
 */
package unnamed;

/** The list's focused row: its index becomes the list index. */
public final class ListCallback implements Action1 {
    public final FocusManagerRef focusManager;
    public final IntState listIndex;
    public final byte kind;

    public ListCallback(FocusManagerRef focusManager, IntState listIndex, byte kind) {
        this.focusManager = focusManager;
        this.listIndex = listIndex;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        // intValue truncates an index that is not an Integer. An argument that is not a Number
        // throws ClassCastException.
        listIndex.setValue(((Number) index).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
