// Stand-in for a merged holder; here Compose's Modifier.padding (layout is not done).
package unnamed;

public final class VectorConverters {
    private VectorConverters() {
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return modifier;
    }
}
