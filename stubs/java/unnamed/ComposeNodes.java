// Stand-in for Compose's Updater.set: sets a property of the node being emitted.
package unnamed;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        composer.apply(setter, value);
    }

    /** The node's pending properties are set as they come here: nothing waits. */
    public static void applyPending(Composer composer) {
    }

    public static FocusManagerRef currentFocusManager(Composer composer) {
        return new FocusManagerRef(composer.view);
    }
}
