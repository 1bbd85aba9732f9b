package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tv.onyx.player.MainActivity;

/**
 * The root composable that MainActivity sets: it hands on to the main screen (MainContentLambda)
 * with the offered release, the gate's status, this build, the version, the message host and the
 * release card's heading.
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
        StateHolder release = (StateHolder) composer.collectAsState(container.updateService.getRelease(), container.updateService.getRelease().getValue());
        StateCell status = activity.getGateViewModel().status;
        StateHolder gate = (StateHolder) composer.collectAsState(status, status.getValue());
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            // This build, its version, the card's heading, two states the home route is handed
            // (nothing reads them yet) and the message host.
            remembered = new Object[]{
                    new StateHolder(new AppBuild(GateConfig.BUILD)),
                    new StateHolder(new VersionInfo(String.valueOf(GateConfig.BUILD))),
                    new StateHolder(new HeaderInfo(Strings.current().releaseTitle())),
                    new StateHolder(null),
                    new StateHolder(null),
                    new Navigator()};
            composer.updateRememberedValue(remembered);
        }
        Object[] values = (Object[]) remembered;
        new MainContentLambda(activity, container, release, gate, (StateHolder) values[0], (StateHolder) values[1], (Navigator) values[5],
                (StateHolder) values[3], (StateHolder) values[4], (StateHolder) values[2]).invoke(composer, changedArg);
        return Unit.INSTANCE;
    }
}
