package unnamed;

/** The control bar's catch-up button: plays the programme from its start. */
public final class SeekAction implements ActionBlock {
    public final byte kind;
    public final long start;
    public final Client viewModel;

    public SeekAction(byte kind, long start, Client viewModel) {
        this.kind = kind;
        this.start = start;
        this.viewModel = viewModel;
    }

    @Override
    public final Object run() {
        viewModel.playFrom(start);
        return kotlin.Unit.INSTANCE;
    }
}
