/*
 * Produces a value chosen by kind for a PlayerViewModel. Kinds 0 and 1 pass a StartThunk or
 * StopThunk bound to the view model, together with its scope and 3, to AnimationSpecs.p. Any other
 * kind copies five fields of the BannerSettings held in playbackState.n into a new BannerState.
 */
package unnamed;

public final class ThunkProvider implements ActionBlock {
    public final byte kind;
    public final PlayerViewModel viewModel;

    public ThunkProvider(PlayerViewModel playerViewModel, byte kind) {
        this.kind = kind;
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return AnimationSpecs.p(this.viewModel.scope, new StartThunk(this.viewModel, null, (byte) 4), 3);
            case 1:
                return AnimationSpecs.p(this.viewModel.scope, new StopThunk(this.viewModel, null, (byte) 0), 3);
            default:
                BannerSettings groupSwitchInput = (BannerSettings) this.viewModel.playbackState.n.getValue();
                // Throws NullPointerException if that value is null.
                groupSwitchInput.getClass();
                return new BannerState(groupSwitchInput.m, groupSwitchInput.n, groupSwitchInput.o, groupSwitchInput.q, groupSwitchInput.r);
        }
    }
}
