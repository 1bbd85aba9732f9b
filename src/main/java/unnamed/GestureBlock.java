package unnamed;

/** The back press on the bare player: leaves the app (exit is the caller's). */
public final class GestureBlock implements ActionBlock {
    public final boolean paused;
    public final Client viewModel;
    public final ActionBlock exit;
    public final byte kind;

    public GestureBlock(boolean paused, Client viewModel, ActionBlock exit, byte kind) {
        this.paused = paused;
        this.viewModel = viewModel;
        this.exit = exit;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        exit.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
