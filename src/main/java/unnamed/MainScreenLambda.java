/*
 * Draws the home route: the player screen, and below it, while the menu state is true, a menu
 * title and a clickable pairing entry. The menu state is read once at the start of invoke. The
 * player screen's exit callback sets it to true, and the focus effect is keyed on the value read
 * at the start.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import tv.onyx.player.MainActivity;

/**
 * The home route's content: the player screen (MediaUtils.renderMainContent). Its exit opens the
 * menu, whose entry for set-up from a phone this route adds (openPairing closes the menu and opens
 * the pairing route).
 */
public final class MainScreenLambda implements Function3<Object, Object, Object, Object> {
    public final NavBackStack backStack;
    public final MainActivity activity;
    public final Navigator navigator;
    public final PlayerViewModel container;
    public final ReleaseInfo release;
    public final ActionBlock openPairing;
    public final AnimationState sdkState;
    public final AnimationState scrollState;
    public final AnimationState focusState;
    public final StateHolder loadingState;
    public final StateHolder menuOpen;

    public MainScreenLambda(NavBackStack backStack, MainActivity activity, Navigator navigator, PlayerViewModel container,
            ReleaseInfo release, ActionBlock openPairing, AnimationState sdkState, AnimationState scrollState,
            AnimationState focusState, StateHolder loadingState, StateHolder menuOpen) {
        this.backStack = backStack;
        this.activity = activity;
        this.navigator = navigator;
        this.container = container;
        this.release = release;
        this.openPairing = openPairing;
        this.sdkState = sdkState;
        this.scrollState = scrollState;
        this.focusState = focusState;
        this.loadingState = loadingState;
        this.menuOpen = menuOpen;
    }

    @Override
    public Object invoke(Object key, Object composerArg, Object changed) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        StringTable strings = Strings.current();
        boolean menu = (Boolean) menuOpen.getValue();
        // The player screen, with the screen's view model from the route's store: the about rows'
        // refresh and its last time (ms), and BACK's exit opening the menu.
        long checked = (Long) ComposeFlows.collectAsState(container.guideRepository.getLastCheckedView(), composer).getValue();
        ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(ViewModelLocals.owner);
        // Client comes from the composer's current ViewModelStoreOwner, not from container. The
        // refresh lambda below calls its refreshPlaylist.
        Client client = (Client) ViewModelFactory.create(ClassRefs.kotlinClass(Client.class), owner, ExtrasFactory.defaultExtras(owner), composer);
        MediaUtils.renderMainContent("", () -> {
            client.refreshPlaylist();
            return Unit.INSTANCE;
        }, checked * 1000L, false, new AppRelease("0.22.1", 2201L), openPairing, new PlaylistAddress(""), false, () -> {
            menuOpen.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, ModifierCompanion.INSTANCE, composer, 0);
        // The RetryTarget is created on the first composition and reused on later ones, so the
        // entry's modifier and the focus effect refer to the same object.
        Object rememberedTarget = composer.rememberedValue();
        if (rememberedTarget == ComposerCompanion.Empty) {
            rememberedTarget = new RetryTarget();
            composer.updateRememberedValue(rememberedTarget);
        }
        RetryTarget target = (RetryTarget) rememberedTarget;
        if (menu) {
            text(strings.menuTitle(), ModifierCompanion.INSTANCE, composer);
            // This entry runs openPairing when clicked and carries the remembered target, which
            // the effect below focuses.
            text(strings.pairingEntry(), ModifierCompanion.INSTANCE.then(Modifier.CLICK, openPairing).then(Modifier.FOCUS_REQUESTER, target), composer);
        }
        // Focus goes to the menu's entry while it is open.
        composer.disposableEffect(new Object[]{menu}, () -> {
            if (menu) target.requestFocus();
            // The dispose callback does nothing. Because the effect is keyed only on menu, it
            // reruns each time the menu opens or closes, and it requests focus only when the menu
            // is open.
            return (Function0<Object>) () -> Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /**
     * Starts a UI node with the modifier, sets its text, then closes the group with
     * endGroup(true), so each call opens and closes exactly one group.
     */
    private static void text(String text, Modifier modifier, Composer composer) {
        UiNode.start(composer, modifier).text = text;
        composer.endGroup(true);
    }
}
