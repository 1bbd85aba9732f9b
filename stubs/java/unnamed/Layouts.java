// Stand-in for a merged holder: Compose's padding (measuring is not done), and two of the player's mode screens: the guide and the audio tracks with the video info.
package unnamed;

public final class Layouts {
    private Layouts() {
    }

    public static UiModifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return ModifierExt.ui(modifier);
    }

    public static UiModifier paddingExcept(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ModifierExt.ui(modifier);
    }

    /**
     * The guide: the day of the selected channel (else the playing one), a programme per row; a row
     * shows that programme's details, and a past one in the channel's catch-up days offers to play
     * from its start (onPlay). Back closes it.
     */
    public static void groupEditor(Client viewModel, FocusCoordinator focus, SuspendFunction2 onPlay, ActionBlock onClose, Modifier modifier, Composer composer, int changed) {
        java.util.List entries = (java.util.List) ComposeFlows.collectAsState(viewModel.epgEntries, composer).getValue();
        ChannelItem selected = (ChannelItem) ComposeFlows.collectAsState(viewModel.selectedChannel, composer).getValue();
        PlayerState playback = (PlayerState) ComposeFlows.collectAsState(viewModel.playback, composer).getValue();
        kotlin.Pair detail = (kotlin.Pair) ComposeFlows.collectAsState(viewModel.programmeDetail, composer).getValue();
        ChannelItem channel = selected != null ? selected : playback.channel;
        StringTable strings = Strings.current();
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new RetryTarget();
            composer.updateRememberedValue(remembered);
        }
        RetryTarget first = (RetryTarget) remembered;
        // The first programme takes focus once the day is read.
        composer.launchedEffect(new Object[]{first, entries.size()}, (scope, continuation) ->
                DelayHelper.backoff(first, 10, 50L, (kotlin.coroutines.Continuation) continuation));
        ScreenUi.panel((modifier != null ? modifier : Modifier.EMPTY).then(Modifier.KEY, new AboutActions(onClose)), composer);
        ScreenUi.text(strings.guideTitle(channel != null ? channel.name : ""), composer);
        if (entries.isEmpty()) {
            ScreenUi.text(strings.noProgrammesMessage(), composer);
        }
        for (int i = 0; i < entries.size(); i++) {
            Programme programme = (Programme) entries.get(i);
            composer.startGroup(i);
            ScreenUi.button(ProgrammeTimes.timeRange(programme.start, programme.end) + "  " + programme.title, () -> {
                viewModel.showDetails(programme);
                return kotlin.Unit.INSTANCE;
            }, i == 0 ? first : null, composer);
            composer.endGroup(false);
        }
        if (detail != null && channel != null && entries.contains(detail.getFirst())) {
            Programme programme = (Programme) detail.getFirst();
            ScreenUi.text(programme.title, composer);
            if (detail.getSecond() != null) {
                ScreenUi.text((String) detail.getSecond(), composer);
            }
            if (viewModel.catchupStartFor(channel, programme) != null) {
                ScreenUi.button(strings.watchFromStartLabel(), () -> onPlay.invoke(channel, programme), null, composer);
            }
        }
        composer.endGroup(true);
    }

    /** The audio tracks of the playing channel, the first taking focus; choosing one closes the panel. */
    public static void infoScreen(PlayerState playback, Action1 onChoose, Modifier modifier, Composer composer, int changed) {
        ScreenUi.panel(modifier, composer);
        RetryTarget first = ScreenUi.focusOnShow(composer);
        for (Object track : playback.tracks) {
            ScreenUi.button(((AudioOption) track).label, () -> onChoose.invoke(track), track == playback.tracks.get(0) ? first : null, composer);
        }
        VideoFormat video = playback.videoInfo;
        if (video != null) {
            ScreenUi.text(Strings.current().videoInfo(video.width, video.height, video.codec, video.frameRate), composer);
        }
        composer.endGroup(true);
    }
}
