// Stand-in for Compose's clickable and focusGroup modifiers, and a scroll modifier.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InteractionModifiers {
    private InteractionModifiers() {
    }

    public static UiModifier clickable(int changed, Function0 onClick, Composer composer, UiModifier modifier) {
        return modifier.then(Modifier.CLICK, onClick);
    }

    public static UiModifier focusGroup(UiModifier modifier) {
        return modifier;
    }

    /** Scrolls the list to the offset the handler gives (scrolling is layout: nothing moves here). */
    public static UiModifier scrollTo(UiModifier modifier, ScrollState state, Function1 offset, Composer composer) {
        return modifier;
    }
}
