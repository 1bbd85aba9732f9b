package unnamed;

/**
 * The screen's one-argument callbacks to the view model: the list panels' group choice (4, a
 * group's index in the full style's chips; 5, a step of the compact pager), 17 the favourites
 * editor's star of a channel, 20 takes the welcome's UI mode, 21 seeks by a number of seconds.
 * Kinds 6 to 16, 18 and 19 are the settings screen's and the editor's others; they reach the view
 * model's screenAction.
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
                viewModel.selectGroup(((Number) value).intValue());
                break;
            case 5:
                viewModel.stepGroup(((Number) value).intValue());
                break;
            case 17:
                viewModel.toggleFavourite((ChannelItem) value);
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
