// Stand-in for Compose's Updater under the name RemotePanel uses: set and the key-hash step.
package unnamed;

public class LocalMapBase {
    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        composer.apply(setter, value);
    }

    /** The composite key hash is taken and ignored. */
    public static void applyKeyHash(UiComposer composer) {
    }
}
