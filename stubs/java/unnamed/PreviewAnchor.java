// Stand-in for the modifier that reports where the preview card sits to the focus coordinator (layout is not done).
package unnamed;

public final class PreviewAnchor {
    private PreviewAnchor() {
    }

    public static UiModifier anchored(UiModifier modifier, FocusCoordinator coordinator, Composer composer, int changed) {
        return modifier;
    }
}
