// Stand-in for Compose's Composer under the name RemotePanel uses; the runtime's composer is one.
package unnamed;

public class UiComposer extends ComposerHandle {
    UiComposer(ComposeView view, UiNode root) {
        super(view, root);
    }

    public LocalValues currentLocalValues() {
        return (LocalValues) currentCompositionLocalMap();
    }

    @Override
    public RestartScope endRestartGroup() {
        return (RestartScope) super.endRestartGroup();
    }
}
