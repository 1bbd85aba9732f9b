package unnamed;

import kotlin.Unit;

/** Sets a flag of the main screen: 17 hides the changelog, 18 closes the menu, 19 shows the changelog. */
public final class StateAction implements ActionBlock {
    public final StateHolder state;
    public final byte kind;

    public StateAction(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    public Object run() {
        state.setValue(kind == 19);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return run();
    }
}
