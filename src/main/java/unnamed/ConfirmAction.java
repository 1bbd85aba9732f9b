package unnamed;

/**
 * 5: the settings screen's confirm (it reaches the view model's screenAction); 6: the list menu's
 * "edit favourites" opens the editor over the list it was opened from.
 */
public final class ConfirmAction implements ActionBlock {
    public final Client viewModel;
    public final Object first;
    public final Object second;
    public final byte kind;

    public ConfirmAction(Client viewModel, Object first, Object second, byte kind) {
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        if (kind == 6) {
            StateHolder subMode = (StateHolder) first;
            subMode.setValue(Mode.None);
            ((StateHolder) second).setValue(Mode.Editor);
        } else {
            viewModel.screenAction(kind, first);
        }
        return kotlin.Unit.INSTANCE;
    }
}
