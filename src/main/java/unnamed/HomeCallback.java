package unnamed;

import kotlin.Unit;

/** The navigation's BACK: drops the last route of the back stack, if any. */
public final class HomeCallback implements ActionBlock {
    public final NavBackStack backStack;
    public final byte kind;

    public HomeCallback(NavBackStack backStack, byte kind) {
        this.backStack = backStack;
        this.kind = kind;
    }

    public Object run() {
        if (!backStack.isEmpty()) backStack.remove(backStack.size() - 1);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return run();
    }
}
