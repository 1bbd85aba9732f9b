/*
 * An action block whose run only calls the view model's resetSettings; run reads none of the
 * stored settings, metadata, progress or kind fields.
 */
package unnamed;

/** The settings screen's reset: the view model's resetSettings. */
public final class ResetAction implements ActionBlock {
    public final StateHolder settings;
    public final Client viewModel;
    public final PlaylistAddress metadata;
    public final StateHolder progress;
    public final byte kind;

    public ResetAction(StateHolder settings, Client viewModel, PlaylistAddress metadata, StateHolder progress, byte kind) {
        this.settings = settings;
        this.viewModel = viewModel;
        this.metadata = metadata;
        this.progress = progress;
        this.kind = kind;
    }

    /**
     * Returns Unit so the block fits a Kotlin function that yields nothing.
     */
    @Override
    public final Object run() {
        viewModel.resetSettings();
        return kotlin.Unit.INSTANCE;
    }
}
