package unnamed;

/** A changed setting from the settings screen (1) or the editor (0): the new settings replace the old. */
public final class SettingsAction implements Action1 {
    public final Client viewModel;
    public final StateHolder settings;
    public final StateHolder progress;
    public final byte kind;

    public SettingsAction(Client viewModel, StateHolder settings, StateHolder progress, byte kind) {
        this.viewModel = viewModel;
        this.settings = settings;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        viewModel.settings.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
