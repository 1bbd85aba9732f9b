package unnamed;

import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import tv.onyx.player.MainActivity;

/**
 * The home route's content. Until the player screen (MediaUtils.renderMainContent) is in the build,
 * it shows the no-channel or loading text; MENU opens the menu, whose entry for set-up from a phone
 * it adds (openPairing closes the menu and opens the pairing route).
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
        Composer composer = (Composer) composerArg;
        StringTable strings = Strings.current();
        boolean menu = (Boolean) menuOpen.getValue();
        Object rememberedTargets = composer.rememberedValue();
        if (rememberedTargets == ComposerCompanion.Empty) {
            rememberedTargets = new RetryTarget[]{new RetryTarget(), new RetryTarget()};
            composer.updateRememberedValue(rememberedTargets);
        }
        RetryTarget[] targets = (RetryTarget[]) rememberedTargets;
        kotlin.jvm.functions.Function1<Object, Object> onKey = event -> {
            KeyEvent e = (KeyEvent) event;
            if (e.getKeyCode() == KeyEvent.KEYCODE_MENU && e.getAction() == KeyEvent.ACTION_DOWN && !(Boolean) menuOpen.getValue()) {
                menuOpen.setValue(Boolean.TRUE);
                return true;
            }
            return false;
        };
        UiNode.start(composer, ModifierCompanion.INSTANCE.then(Modifier.FOCUSABLE, null).then(Modifier.KEY, onKey).then(Modifier.FOCUS_REQUESTER, targets[0]));
        text((Boolean) loadingState.getValue() ? strings.loadingMessage() : strings.noChannelMessage(), ModifierCompanion.INSTANCE, composer);
        text(strings.homeHint(), ModifierCompanion.INSTANCE, composer);
        if (menu) {
            text(strings.menuTitle(), ModifierCompanion.INSTANCE, composer);
            text(strings.pairingEntry(), ModifierCompanion.INSTANCE.then(Modifier.CLICK, openPairing).then(Modifier.FOCUS_REQUESTER, targets[1]), composer);
        }
        composer.endGroup(true);
        // Focus goes to the menu's entry while it is open, else to the screen.
        RetryTarget target = targets[menu ? 1 : 0];
        composer.disposableEffect(new Object[]{menu}, () -> {
            target.requestFocus();
            return (Function0<Object>) () -> Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private static void text(String text, Modifier modifier, Composer composer) {
        UiNode.start(composer, modifier).text = text;
        composer.endGroup(true);
    }
}
