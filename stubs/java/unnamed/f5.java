// Stand-in for Compose's Modifier.clip under its shrunk holder name (drawing is not done).
package unnamed;

public final class f5 {
    private f5() {
    }

    public static UiModifier i(UiModifier modifier, ShapeSpec shape) {
        return modifier;
    }
}
