// Stand-in for ComposeUiNode.Companion.
package unnamed;

/**
 * Empty, unlike Compose's companion.
 */
public final class UiNodeSupport {
    public static final UiNodeSupport companion = new UiNodeSupport();

    private UiNodeSupport() {
    }
}
