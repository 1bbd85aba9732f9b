// Stand-in for Compose's Updater.set: sets a property of the node being emitted.
package unnamed;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        composer.apply(setter, value);
    }
}
