// Stand-in for Compose's LazyListState under its shrunk name: the first visible item.
package unnamed;

public final class xd1 {
    public int firstVisibleItemIndex;

    public void scrollToItem(int index) {
        firstVisibleItemIndex = index;
    }
}
