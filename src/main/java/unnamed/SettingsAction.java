package unnamed;

/** The settings screen's PIN lock (1: on or off), or the editor's changed settings (0: they replace the old). */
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
        if (kind == 1) {
            viewModel.pinLock((Boolean) value);
        } else {
            viewModel.settings.setValue(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
