package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The pairing route's content: set-up from a phone. BACK returns to the home route. */
public final class PlaylistContentLambda implements Function3<Object, Object, Object, Object> {
    public final Navigator navigator;
    public final ResultHolder backStack;
    public final PlayerViewModel container;

    public PlaylistContentLambda(Navigator navigator, ResultHolder backStack, PlayerViewModel container) {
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
        text(strings.backHint(), composer);
        composer.endGroup(true);
        return Unit.INSTANCE;
    }

    private static void text(String text, Composer composer) {
        UiNode.start(composer, ModifierCompanion.INSTANCE).text = text;
        composer.endGroup(true);
    }
}
