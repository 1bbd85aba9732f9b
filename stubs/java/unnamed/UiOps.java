// Stand-in for Compose's Updater step that sets the node's composite key hash (RemotePanel's name).
package unnamed;

public final class UiOps {
    private UiOps() {
    }

    public static void setKeyHash(int hash, UiComposer composer, NodeSetter setter, UiComposer same) {
        composer.apply(setter, hash);
    }
}
