// Stand-in for Compose's Composer under MediaUtils' name; the runtime's composer is one.
package unnamed;

public class ComposerHandle extends Composer {
    ComposerHandle(ComposeView view, UiNode root) {
        super(view, root);
    }

    public void startReplaceGroup(int key) {
        startReplaceableGroup(key);
    }

    public void endReplaceGroup() {
        endGroup(false);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    /**
     * Each call returns a new LocalMap instead of the composition's current locals, which
     * Compose's Composer returns.
     */
    public LocalMap currentLocalMap() {
        return new LocalMap();
    }

    @Override
    public RecomposeScope endRestartGroup() {
        return (RecomposeScope) super.endRestartGroup();
    }
}
