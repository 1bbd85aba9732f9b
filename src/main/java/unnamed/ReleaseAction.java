package unnamed;

import kotlin.Unit;

/** The release card's skip: the offer is dropped, the check counts as done now, and a message says so. */
public final class ReleaseAction implements ActionBlock {
    public final PlayerViewModel container;
    public final ReleaseInfo release;
    public final Navigator navigator;
    public final byte kind;

    public ReleaseAction(PlayerViewModel container, ReleaseInfo release, Navigator navigator, byte kind) {
        this.container = container;
        this.release = release;
        this.navigator = navigator;
        this.kind = kind;
    }

    public Object run() {
        container.updateService.getRelease().setValue(null);
        container.markUpdateChecked(System.currentTimeMillis());
        navigator.show(Strings.current().releaseSkipped());
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return run();
    }
}
