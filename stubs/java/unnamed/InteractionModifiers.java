// Stand-in for Compose's clickable and focusGroup modifiers, and a scroll modifier.
package unnamed;

public final class InteractionModifiers {
    private InteractionModifiers() {
    }

    public static UiModifier clickable(int changed, lr0 onClick, Composer composer, UiModifier modifier) {
        return modifier.then(Modifier.CLICK, onClick);
    }

    public static UiModifier focusGroup(UiModifier modifier) {
        return modifier;
    }

    /** Scrolls the list to the offset the handler gives (scrolling is layout: nothing moves here). */
    public static UiModifier scrollTo(UiModifier modifier, ScrollState state, nr0 offset, Composer composer) {
        return modifier;
    }
}
