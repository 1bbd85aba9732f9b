package unnamed;

/** The favourites editor's two-argument actions (5, 6); they reach the view model's screenAction. */
public final class EditorCallback extends FunctionBase implements SuspendFunction2 {
    public final Client viewModel;
    public final byte kind;

    public EditorCallback(Client viewModel, byte kind) {
        super(2);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        viewModel.screenAction(kind, new kotlin.Pair(first, second));
        return kotlin.Unit.INSTANCE;
    }
}
