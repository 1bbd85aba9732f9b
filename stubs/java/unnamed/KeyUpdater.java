// Stand-in for Compose's Updater step that sets the node's composite key hash (AboutContentLambda's name).
package unnamed;

public final class KeyUpdater {
    private KeyUpdater() {
    }

    public static void setCompositeKey(int hash, Composer composer, NodeUpdate update, Composer same) {
        composer.apply(update.setter, hash);
    }
}
