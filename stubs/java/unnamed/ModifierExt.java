// Stand-in for Compose's Modifier.background and Modifier.onKeyEvent under MediaUtils' holder name.
package unnamed;

public final class ModifierExt {
    private ModifierExt() {
    }

    static UiModifier ui(Modifier modifier) {
        return modifier instanceof UiModifier ? (UiModifier) modifier : new UiModifier(modifier, 0, null);
    }

    /** The time of day of epoch seconds, as HH:mm. */
    public static String formatClock(long epochSeconds) {
        return java.time.format.DateTimeFormatter.ofPattern("HH:mm").format(
                java.time.Instant.ofEpochSecond(epochSeconds).atZone(java.time.ZoneId.systemDefault()));
    }

    public static UiModifier background(Modifier modifier, long color) {
        return ui(modifier);
    }

    /** Modifier.onKeyEvent: handler gets the key events that reach this node. */
    public static UiModifier onKeyEvent(Modifier modifier, Action1 handler) {
        return modifier.then(Modifier.KEY, handler);
    }
}
