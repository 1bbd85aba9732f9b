// Stand-in for Compose's LazyListState: the first visible item.
package unnamed;

public final class LazyListState {
    public int firstVisibleItemIndex;

    public void scrollToItem(int index, int offset) {
        firstVisibleItemIndex = index;
    }

    /** Animating is drawing: the scroll is done at once. */
    public void animateScrollToItem(int index, int offset) {
        firstVisibleItemIndex = index;
    }
}
