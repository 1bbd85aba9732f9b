// Stand-in for Compose's Updater.set: sets a property of the node being emitted.
package unnamed;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        composer.apply(setter, value);
    }

    /** The end of a node's init/update block: nothing is deferred here. */
    public static void endUpdate(Composer composer) {
    }
}
