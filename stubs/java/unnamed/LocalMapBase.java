// Stand-in for Compose's Updater's key-hash step under the name RemotePanel uses; SingleKeyLocalMap builds on it.
package unnamed;

public class LocalMapBase {
    /** The composite key hash is taken and ignored. */
    public static void applyKeyHash(UiComposer composer) {
    }
}
