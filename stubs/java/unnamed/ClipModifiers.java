// Stand-in for Compose's Modifier.clip (drawing is not done).
package unnamed;

public final class ClipModifiers {
    private ClipModifiers() {
    }

    public static UiModifier clip(UiModifier modifier, ShapeSpec shape) {
        return modifier;
    }
}
