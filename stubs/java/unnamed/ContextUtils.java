// Stand-in for a merged holder; here Compose's Modifier.clip (drawing is not done).
package unnamed;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Modifier align(Modifier modifier, ShapeSpec shape) {
        return modifier;
    }
}
