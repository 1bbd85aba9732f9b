// Stand-in for the modifier that reports where the preview card sits to the focus coordinator (layout is not done).
package unnamed;

public final class q62 {
    private q62() {
    }

    public static UiModifier b(UiModifier modifier, FocusCoordinator coordinator, us0 composer, int changed) {
        return modifier;
    }
}
