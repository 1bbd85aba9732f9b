// Stand-in for a tap gesture modifier (Compose's pointer input) under MediaUtils' holder name.
package unnamed;

public final class Gestures {
    private Gestures() {
    }

    /** The video surface's tap: no remote key reaches it (the screen's key handler takes them) and there is no pointer here, so it adds nothing. */
    public static UiModifier clickable(Modifier modifier, FocusManagerRef focusManager, ActionBlock onClick, Composer composer) {
        return ModifierExt.ui(modifier);
    }
}
