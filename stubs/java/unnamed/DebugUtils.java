// Stand-in for a merged holder; here Compose's Arrangement.Top and a no-op modifier step.
package unnamed;

public final class DebugUtils {
    public static final ArrangementLambda columnArrangement = Arrangements.top;

    private DebugUtils() {
    }

    public static Modifier wrap(Modifier modifier) {
        return modifier;
    }
}
