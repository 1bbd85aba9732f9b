package unnamed;

/** The settings and editor screens' actions on the playlist source (kinds 0 to 4); they reach the view model's preferenceAction. */
public final class PreferenceAction implements ActionBlock {
    public final Client viewModel;
    public final PlaylistAddress metadata;
    public final byte kind;

    public PreferenceAction(Client viewModel, PlaylistAddress metadata, byte kind) {
        this.viewModel = viewModel;
        this.metadata = metadata;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        viewModel.preferenceAction(kind, metadata);
        return kotlin.Unit.INSTANCE;
    }
}
