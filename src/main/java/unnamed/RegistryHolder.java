/*
 * Owns one ItemRegistry, created with the holder and never replaced.
 */
package unnamed;

public final class RegistryHolder {

    public final ItemRegistry registry = new ItemRegistry();
}
