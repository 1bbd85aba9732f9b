package unnamed;

/** 0 dismisses the exit question; 1 adds the playing channel to the favourites or removes it. */
public final class ScreenAction implements ActionBlock {
    public final Client viewModel;
    public final StateHolder state;
    public final byte kind;

    public ScreenAction(Client viewModel, StateHolder state, byte kind) {
        this.viewModel = viewModel;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        if (kind == 0) {
            state.setValue(Boolean.FALSE);
        } else {
            ChannelItem channel = ((PlayerState) state.getValue()).channel;
            if (channel != null) viewModel.toggleFavourite(channel);
        }
        return kotlin.Unit.INSTANCE;
    }
}
