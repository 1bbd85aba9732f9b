// Stand-in for Compose's Modifier.clickable under MediaUtils' holder name.
package unnamed;

public final class Gestures {
    private Gestures() {
    }

    public static UiModifier clickable(Modifier modifier, FocusManagerRef focusManager, ActionBlock onClick, Composer composer) {
        return modifier.then(Modifier.CLICK, onClick);
    }
}
