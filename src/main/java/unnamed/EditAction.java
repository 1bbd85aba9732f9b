package unnamed;

/** The guide's choice of a programme: plays its channel from the programme's start and closes the guide. */
public final class EditAction implements SuspendFunction2 {
    public final Client viewModel;
    public final StateHolder mode;
    public final byte kind;

    public EditAction(Client viewModel, StateHolder mode, byte kind) {
        this.viewModel = viewModel;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object channel, Object programme) {
        viewModel.tune((ChannelItem) channel, false);
        Long start = viewModel.catchupStartFor((ChannelItem) channel, (Programme) programme);
        if (start != null) viewModel.playFrom(start);
        mode.setValue(Mode.None);
        return kotlin.Unit.INSTANCE;
    }
}
