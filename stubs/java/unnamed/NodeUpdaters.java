// Stand-in for Compose's Updater step that sets the node's composite key hash.
package unnamed;

public final class NodeUpdaters {
    private NodeUpdaters() {
    }

    public static void setKeyHash(int hash, Composer composer, NodeSetter setter, Composer same) {
        composer.apply(setter, hash);
    }
}
