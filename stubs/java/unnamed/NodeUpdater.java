// Stand-in for Compose's Updater.set (and its reconcile step) under AboutContentLambda's name.
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(NodeUpdate update, Composer composer, Object value) {
        composer.apply(update.setter, value);
    }

    /** Nothing is kept to reconcile. */
    public static void refresh(Composer composer) {
    }
}
