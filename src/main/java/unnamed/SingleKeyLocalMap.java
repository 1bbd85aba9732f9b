/*
 * Local map that answers for exactly one key, UiHelpers.localKey, and reads its value from the
 * holder's state.
 */
package unnamed;

public final class SingleKeyLocalMap extends LocalMapBase {

    public LocalHolder holder;

    @Override
    public final boolean contains(LocalKey key) {
        // Throws NullPointerException when holder is unset, even though the answer depends only on
        // the key.
        this.holder.getClass();
        return key == UiHelpers.localKey;
    }

    @Override
    public final Object get() {
        LocalKey requested = UiHelpers.requestedKey;
        LocalHolder localHolder = this.holder;
        localHolder.getClass();
        // The key checked is UiHelpers.requestedKey, not an argument. Any other key reaches
        // Checks.fail before the state is read.
        if (requested != UiHelpers.localKey) {
            Checks.fail("Check failed.");
        }
        return localHolder.state.getValue();
    }
}
