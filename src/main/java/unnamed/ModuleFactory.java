package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Kind 0 passes an event to the playback controller; the other kinds build the view model
// that MainActivity registers for them, from the container's fields.
public final class ModuleFactory implements Function1 {
    public final byte kind;
    public final PlayerViewModel owner;

    public ModuleFactory(PlayerViewModel owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * value is used only by kind 0. Every other kind ignores it and builds a new object on each
     * call.
     */
    @Override
    public final Object invoke(Object value) {
        byte mode = this.kind;
        PlayerViewModel viewModel = this.owner;
        switch(mode) {
            case 0:
                ChannelItem channel = (ChannelItem) value;
                // The second argument is always false from this path.
                viewModel.playbackController.loadMedia(channel, false);
                return Unit.INSTANCE;
            case 1:
                return new SessionViewModel(viewModel.sessionStore, System::currentTimeMillis);
            case 2:
                return new PlaybackViewModel(viewModel);
            case 3:
                // GateViewModel takes the gate's parts: the verdict's follow-up, the licence check
                // and the process's gate status.
                // These resolvers refer to view-model methods by name and JVM descriptor. (Z)V
                // takes a boolean and (J)V a long, and both strings must match the real methods.
                GateController controller = new GateController(viewModel.gateConfig, viewModel.appCache, viewModel.sessionStore, new BoundMethodReference(1, viewModel, PlayerViewModel.class, "setGatePassed", "setGatePassed(Z)V", 0, (byte) 24), new BoundMethodReference(1, viewModel, PlayerViewModel.class, "markUpdateChecked", "markUpdateChecked(J)V", 0, (byte) 25));
                EntitlementHandler handler = new EntitlementHandler(viewModel.licenseStore, viewModel.networkClient, new BoundMethodReference(1, viewModel, PlayerViewModel.class, "entitlementSigner", "entitlementSigner(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 26), new BoundMethodReference(1, viewModel, PlayerViewModel.class, "entitlementAnchors", "entitlementAnchors(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 27), new BoundMethodReference(1, viewModel, PlayerViewModel.class, "entitlementFacts", "entitlementFacts(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 28));
                return new GateViewModel(new EntitlementCache(viewModel.entitlementCache), handler, controller, viewModel.updateService, new GatePolicy(viewModel.gateConfig));
            case 4:
                return new Resource(viewModel.networkClient, viewModel.guideRepository);
            case 5:
                // The pairing view model: the pairing server, its stored session, and the playlist import.
                return new PairingViewModel(viewModel.liveSource, viewModel.setupStore, new PayloadApplier(viewModel.portalStore, viewModel));
            // Any kind other than 0 to 5 builds a Client.
            default:
                return new Client(viewModel.guideRepository, viewModel.playbackController, viewModel);
        }
    }
}
