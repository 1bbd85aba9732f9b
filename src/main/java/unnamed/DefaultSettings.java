/*
 * Context element identified by the shared KEY token.
 */
package unnamed;

public final class DefaultSettings extends ContextElementBase {
    public static final KeyToken KEY = new KeyToken((byte) 23);

    public DefaultSettings(ContextKey key) {
        super(key);
    }
}
