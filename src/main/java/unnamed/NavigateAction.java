package unnamed;

/** A choice that closes its screen: 0 an audio track (back to the player), 2 a group (back to the list). */
public final class NavigateAction implements Action1 {
    public final Client viewModel;
    public final StateHolder mode;
    public final byte kind;

    public NavigateAction(Client viewModel, StateHolder mode, byte kind) {
        this.viewModel = viewModel;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object choice) {
        if (kind == 2) {
            viewModel.chooseGroup(choice);
            mode.setValue(Mode.Channels);
        } else {
            viewModel.screenAction(kind, choice);
            mode.setValue(Mode.None);
        }
        return kotlin.Unit.INSTANCE;
    }
}
