// Stand-in for Compose's SaveableStateHolder: each key's content composes in its own group.
package unnamed;

public final class NavControllerState {
    /** SaveableStateProvider(key) { content }. */
    void provide(Object key, Runnable content, Composer composer) {
        composer.startReplaceableGroup(key.hashCode());
        content.run();
        composer.endGroup(false);
    }

    /** A popped key's state: none is kept for keys out of the composition. */
    void removeState(Object key) {
    }
}
