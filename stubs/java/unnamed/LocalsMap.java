// Stand-in for Compose's CompositionLocalMap under AboutContentLambda's name (no locals are provided).
package unnamed;

public final class LocalsMap extends LocalValues {
    static final LocalsMap NONE = new LocalsMap();
}
