// Stand-in for Compose's PersistentCompositionLocalMap under MediaUtils' name.
package unnamed;

public final class LocalMap extends LocalValues {
}
