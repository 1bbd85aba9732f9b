// Stand-in for a merged holder of Compose modifiers: clickable (O), focusGroup (e0), and a scroll modifier (m).
package unnamed;

public final class dv0 {
    private dv0() {
    }

    public static UiModifier O(int changed, lr0 onClick, us0 composer, UiModifier modifier) {
        return modifier.then(Modifier.CLICK, onClick);
    }

    public static UiModifier e0(UiModifier modifier) {
        return modifier;
    }

    /** Scrolls the list to the offset the handler gives (scrolling is layout: nothing moves here). */
    public static UiModifier m(UiModifier modifier, v91 state, nr0 offset, us0 composer) {
        return modifier;
    }
}
