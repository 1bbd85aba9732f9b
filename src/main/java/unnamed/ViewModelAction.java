package unnamed;

/** The control bar's and error banner's buttons: 4 retry, 5 previous channel, 6 next channel. */
public final class ViewModelAction extends FunctionBase implements ActionBlock {
    public final Client viewModel;
    public final byte kind;

    public ViewModelAction(Client viewModel, byte kind) {
        super(0);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        if (kind == 4) {
            viewModel.refresh();
        } else {
            viewModel.step(kind == 5 ? -1 : 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
