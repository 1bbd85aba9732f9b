// Stand-in for Compose's Composer.Empty under this holder's name: the runtime's ComposerCompanion.Empty.
package unnamed;

public final class ComposerEmpty {
    public static final ControllerJob EMPTY = ComposerCompanion.Empty;

    private ComposerEmpty() {
    }
}
