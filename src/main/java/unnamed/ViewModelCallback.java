package unnamed;

/**
 * The screen's one-argument callbacks to the view model: 4 and 5 play the chosen channel, 20
 * takes the welcome's UI mode, 21 seeks by a number of seconds. Kinds 6 to 19 are the settings
 * screen's and the favourites editor's; they reach the view model's screenAction.
 */
public final class ViewModelCallback extends FunctionBase implements Action1 {
    public final Client viewModel;
    public final byte kind;

    public ViewModelCallback(Client viewModel, byte kind) {
        super(1);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 4:
            case 5:
                viewModel.tune((ChannelItem) value, false);
                break;
            case 20:
                viewModel.chooseUiMode((WindowSize) value);
                break;
            case 21:
                viewModel.seek(((Number) value).longValue());
                break;
            default:
                viewModel.screenAction(kind, value);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
