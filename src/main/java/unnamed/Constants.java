/*
 * Exposes ParamsHolder.w as the shared default settings constant for implementing types.
 */
package unnamed;

public interface Constants {
    public final ParamsHolder DEFAULT_SETTINGS = ParamsHolder.w;
}
