package unnamed;

import java.util.List;

/** The player screen's parts: the error banner, the control bar (the channel banner) and the exit question. */
public final class ScreenParts {
    private ScreenParts() {
    }

    /** Compose's materializeModifier: the modifier as the node takes it. */
    public static UiModifier materialize(Composer composer, Modifier modifier) {
        return ModifierExt.ui(modifier);
    }

    public static void errorBanner(String message, Modifier modifier, ActionBlock retry, String retryLabel, ActionBlock exit, Composer composer, int changed, int defaults) {
        ScreenUi.panel(modifier, composer);
        ScreenUi.text(message, composer);
        ScreenUi.button(retryLabel, retry, ScreenUi.focusOnShow(composer), composer);
        ScreenUi.button(Strings.get().confirmLabel(), exit, null, composer);
        composer.endGroup(true);
    }

    /**
     * The banner: the channel, its programme and where playback stands; with the menu shown, the
     * buttons (favourite, previous, next, catch-up, list, menu) and, in scrub mode, the seek hint.
     */
    public static void controlBar(PlayerState playback, FocusRequesterRef barFocus, NowNext programme, TimeFormat timeFormat, long positionSeconds, boolean favourite,
            ActionBlock onFavourite, ActionBlock onPrevious, ActionBlock onNext, ActionBlock onCatchup, Action1 onSeek, boolean menuShown, boolean seekBanner,
            ActionBlock onOpenList, ActionBlock onOpenMenu, List sections, WindowSize uiMode, Modifier modifier, Composer composer, int changed) {
        StringTable strings = Strings.get();
        ScreenUi.panel(modifier, composer);
        ChannelItem channel = playback.channel;
        if (channel != null) {
            ScreenUi.text(channel.number + "  " + channel.name + (favourite ? "  ★" : ""), composer);
        }
        Programme now = programme != null ? programme.now : null;
        if (now != null) {
            ScreenUi.text(clock(now.start, timeFormat) + "–" + clock(now.end, timeFormat) + "  " + now.title, composer);
        }
        Timeshift timeshift = playback.timeshift;
        String where = timeshift.mode == PlaybackState.Live ? strings.liveLabel() : timeshift.mode == PlaybackState.Paused ? strings.pausedLabel() : strings.catchupLabel();
        ScreenUi.text(timeshift.positionUtc != null ? where + "  " + clock(timeshift.positionUtc, timeFormat) : where, composer);
        if (menuShown) {
            ScreenUi.button("★", onFavourite, barFocus, composer);
            ScreenUi.button("◄◄", onPrevious, null, composer);
            ScreenUi.button("►►", onNext, null, composer);
            if (onCatchup != null) {
                ScreenUi.button("⟲", onCatchup, null, composer);
            }
            ScreenUi.button("☰", onOpenList, null, composer);
            ScreenUi.button("⋮", onOpenMenu, null, composer);
            if (seekBanner) {
                ScreenUi.text("◄ −30 s   +30 s ►", composer);
            }
        }
        composer.endGroup(true);
    }

    private static String clock(long epochSeconds, TimeFormat format) {
        return java.time.format.DateTimeFormatter.ofPattern(format == TimeFormat.H12 ? "h:mm a" : "HH:mm", java.util.Locale.ENGLISH)
                .format(java.time.Instant.ofEpochSecond(epochSeconds).atZone(java.time.ZoneId.systemDefault()));
    }

    public static void confirmDialog(String title, String message, String cancelLabel, ActionBlock onDismiss, String confirmLabel, ActionBlock onConfirm, Composer composer, int changed) {
        ScreenUi.panel(null, composer);
        ScreenUi.text(title, composer);
        ScreenUi.text(message, composer);
        ScreenUi.button(cancelLabel, onDismiss, ScreenUi.focusOnShow(composer), composer);
        ScreenUi.button(confirmLabel, onConfirm, null, composer);
        composer.endGroup(true);
    }
}
