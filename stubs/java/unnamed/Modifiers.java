// Stand-in for Compose's Modifier.background and Modifier.onKeyEvent (PinEntryKt's names).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Modifiers {
    private Modifiers() {
    }

    public static Modifier background(Modifier modifier, long color, ShapeSpec shape) {
        return modifier;
    }

    /** Modifier.onKeyEvent: handler gets the key events that reach this node. */
    public static Modifier clickable(Modifier modifier, Function1 handler) {
        return modifier.then(Modifier.KEY, handler);
    }
}
