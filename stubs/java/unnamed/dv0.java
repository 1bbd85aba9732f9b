// Stand-in for a merged holder of Compose modifiers: clickable (O), focusGroup (e0), and a scroll modifier (m).
package unnamed;

public final class dv0 {
    private dv0() {
    }

    public static qq1 O(int changed, lr0 onClick, us0 composer, qq1 modifier) {
        return modifier.with(Modifier.CLICK, onClick);
    }

    public static qq1 e0(qq1 modifier) {
        return modifier;
    }

    /** Scrolls the list to the offset the handler gives (scrolling is layout: nothing moves here). */
    public static qq1 m(qq1 modifier, v91 state, nr0 offset, us0 composer) {
        return modifier;
    }
}
