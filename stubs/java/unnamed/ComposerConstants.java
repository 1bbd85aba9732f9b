// Stand-in for Compose's Composer.Companion under MediaUtils' name; Empty is ComposerCompanion's.
package unnamed;

public final class ComposerConstants {
    public static final EmptyMarker EMPTY = ComposerCompanion.Empty;

    private ComposerConstants() {
    }
}
