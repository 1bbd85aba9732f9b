/*
 * Draws the pairing route as one node whose child text nodes are the title, the code hint, the
 * status, any message and the back hint. It reads the pairing view model's state and recomposes
 * when that state changes. The view model comes from the store owner current at this point in the
 * composition.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The pairing route's content: set-up from a phone. It shows the pairing view model's code, where
 * the set-up stands (with the applied channel count) and its message. BACK returns to the home route.
 */
public final class PlaylistContentLambda implements Function3<Object, Object, Object, Object> {
    public final Navigator navigator;
    public final NavBackStack backStack;
    public final PlayerViewModel container;

    public PlaylistContentLambda(Navigator navigator, NavBackStack backStack, PlayerViewModel container) {
        this.navigator = navigator;
        this.backStack = backStack;
        this.container = container;
    }

    @Override
    public Object invoke(Object key, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        StringTable strings = Strings.current();
        UiNode.start(composer, ModifierCompanion.INSTANCE);
        text(strings.pairingTitle(), composer);
        // The route's own store: the session ends when the route is popped.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(ViewModelStoreLocal.LOCAL);
        PairingViewModel setup = (PairingViewModel) ViewModelFactory.create(ClassRefs.kotlinClass(PairingViewModel.class), owner, ExtrasFactory.defaultExtras(owner), composer);
        // The state's present value is the initial one, so the first frame already shows the
        // current status.
        SetupState state = (SetupState) composer.collectAsState(setup.getState(), setup.getState().getValue()).getValue();
        // The hint and the code show only when a code exists and is not empty.
        if (state.getCode() != null && !state.getCode().isEmpty()) {
            text(strings.pairingHint(), composer);
            text(state.getCode(), composer);
        }
        text(status(state, strings), composer);
        if (state.getMessage() != null) text(state.getMessage(), composer);
        text(strings.backHint(), composer);
        // Closes the node opened at the top, so this must come after every child text.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }

    private static String status(SetupState state, StringTable strings) {
        // A status not listed here, for example any other value of the enum, reads as unreachable.
        // For Applied with count 12, the text comes from pairingApplied(12).
        switch (state.getStatus()) {
            case Opening:
                return strings.pairingOpening();
            case Waiting:
                return strings.pairingWaiting();
            case Applying:
                return strings.pairingApplying();
            case Applied:
                return strings.pairingApplied(state.getCount());
            default:
                return strings.pairingUnreachable();
        }
    }

    /**
     * Each call adds one closed child node, so the texts appear in call order.
     */
    private static void text(String text, Composer composer) {
        UiNode.start(composer, ModifierCompanion.INSTANCE).text = text;
        composer.endGroup(true);
    }
}
