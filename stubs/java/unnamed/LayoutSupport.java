// Stand-in for Compose's Modifier.padding forms (the names RemotePanel and ReaderComposablesKt use; layout is not done).
package unnamed;

/**
 * Each padding form returns the modifier as given and ignores the sizes, unlike Compose, which
 * appends a padding element.
 */
public final class LayoutSupport {
    private LayoutSupport() {
    }

    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom) {
        return modifier;
    }

    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }

    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static UiModifier paddingSymmetricMasked(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    public static UiModifier padding(UiModifier modifier, float all) {
        return modifier;
    }
}
