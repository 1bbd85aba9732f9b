package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tv.onyx.player.MainActivity;

/**
 * The root composable that MainActivity sets: it hands on to the main screen. Until the main
 * screen (MainContentLambda) is in the build, the root shows the screen's loading text.
 */
public final class ContentLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final PlayerViewModel container;
    public final byte kind;

    public ContentLambda(MainActivity activity, PlayerViewModel container, byte kind) {
        this.activity = activity;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Texts.Text(Strings.current().loadingMessage(), ModifierCompanion.INSTANCE, 0L, 0L, 0L, null, 0L, 0, true,
                Integer.MAX_VALUE, 1, null, null, composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
