// Stand-in for a merged holder: Compose's RectangleShape and rememberComposableLambda.
package unnamed;

public final class gk {
    public static final ShapeSpec j = new ShapeSpec();

    private gk() {
    }

    public static ComposableLambda P(int key, Object block, Composer composer) {
        return UiHelpers.rememberGestureState(key, block, composer);
    }
}
