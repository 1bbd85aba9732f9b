/*
 * Composes the player screen's error banner, control bar and confirm dialog through the composer,
 * each opening one node and ending it with endGroup(true). The banner and the dialog remember a
 * focus requester across recompositions and move focus to it once shown: the banner's retry button
 * and the dialog's cancel button. The control bar builds its text from the channel, the current
 * programme and the timeshift mode; only its clock times depend on the time-format setting.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The player screen's parts (the holder MediaUtils calls them through): the error banner, the control bar and the dialogs. */
public final class ScreenParts {
    private ScreenParts() {
    }

    /** Compose's materializeModifier: the modifier as the node takes it. */
    public static UiModifier materialize(Composer composer, Modifier modifier) {
        // Only the modifier is used; the composer argument is not read.
        return ModifierExt.ui(modifier);
    }

    public static void errorBanner(String message, Modifier modifier, ActionBlock retry, String retryLabel, ActionBlock exit, Composer composer, int changed, int defaults) {
        ScreenUi.panel(modifier, composer);
        ScreenUi.text(message, composer);
        // The retry button gets the remembered requester, so focus lands on retry when the banner
        // appears; the exit button is labelled with the confirm label.
        ScreenUi.button(retryLabel, retry, ScreenUi.focusOnShow(composer), composer);
        ScreenUi.button(Strings.current().confirmLabel(), exit, null, composer);
        composer.endGroup(true);
    }

    /**
     * The banner: the channel, its programme and where playback stands; with the menu shown, the
     * buttons (favourite, previous, next, catch-up, list, menu) and, in scrub mode, the seek hint.
     */
    public static void controlBar(PlayerState playback, FocusRequesterRef barFocus, NowNext programme, TimeFormat timeFormat, long positionSeconds, boolean favourite,
            ActionBlock onFavourite, ActionBlock onPrevious, ActionBlock onNext, ActionBlock onCatchup, Action1 onSeek, boolean menuShown, boolean seekBanner,
            ActionBlock onOpenList, ActionBlock onOpenMenu, List sections, WindowSize uiMode, Modifier modifier, Composer composer, int changed) {
        StringTable strings = Strings.current();
        ScreenUi.panel(modifier, composer);
        ChannelItem channel = playback.channel;
        if (channel != null) {
            // Two spaces separate number and name, and a favourite gets a trailing star: channel 5
            // named News shows "5  News  ★".
            ScreenUi.text(channel.number + "  " + channel.name + (favourite ? "  ★" : ""), composer);
        }
        Programme now = programme != null ? programme.now : null;
        if (now != null) {
            ScreenUi.text(clock(now.start, timeFormat) + "–" + clock(now.end, timeFormat) + "  " + now.title, composer);
        }
        Timeshift timeshift = playback.timeshift;
        // Any mode other than Live or Paused reads as catch-up.
        String where = timeshift.mode == PlaybackState.Live ? strings.liveLabel() : timeshift.mode == PlaybackState.Paused ? strings.pausedLabel() : strings.catchupLabel();
        // The position time is appended only when the timeshift has a position.
        ScreenUi.text(timeshift.positionUtc != null ? where + "  " + clock(timeshift.positionUtc, timeFormat) : where, composer);
        if (menuShown) {
            ScreenUi.button("★", onFavourite, barFocus, composer);
            ScreenUi.button("◄◄", onPrevious, null, composer);
            ScreenUi.button("►►", onNext, null, composer);
            // The catch-up button appears only when a catch-up action is passed.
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
        // Formats in the device's default time zone with English AM/PM text: 13:05 local time
        // shows "1:05 PM" under H12 and "13:05" under any other format.
        return java.time.format.DateTimeFormatter.ofPattern(format == TimeFormat.H12 ? "h:mm a" : "HH:mm", java.util.Locale.ENGLISH)
                .format(java.time.Instant.ofEpochSecond(epochSeconds).atZone(java.time.ZoneId.systemDefault()));
    }

    /** A question with a cancel and a confirm button; focus starts on cancel and BACK cancels. */
    public static void confirmDialog(String title, String message, String cancelLabel, Function0 onDismiss, String confirmLabel, Function0 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(-1466003230);
        Object remembered = composer.rememberedValue();
        // The requester is created on the first composition only; later compositions reuse the
        // remembered one.
        if (remembered == ComposerCompanion.Empty) {
            remembered = new RetryTarget();
            composer.updateRememberedValue(remembered);
        }
        RetryTarget cancel = (RetryTarget) remembered;
        EventHandler back = event -> {
            KeyEvent key = (KeyEvent) event;
            // Keys other than BACK go unhandled; BACK is consumed on both press and release but
            // dismisses only on release, so one press dismisses once.
            if (key.getKeyCode() != KeyEvent.KEYCODE_BACK) return false;
            if (key.getAction() == KeyEvent.ACTION_UP) onDismiss.invoke();
            return true;
        };
        UiNode.start(composer, Modifier.EMPTY.then(Modifier.KEY, back));
        TextRenderer.text(title, null, ColorPalette.primary, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextAppearances.title, composer, 0, 0, 65530);
        TextRenderer.text(message, null, ColorPalette.secondary, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextAppearances.body, composer, 0, 0, 65530);
        DebugUtils.actionButton(cancelLabel, onDismiss::invoke, Modifier.EMPTY.then(Modifier.FOCUS_REQUESTER, cancel), false, false, 0f, composer, 0, 248);
        DebugUtils.actionButton(confirmLabel, onConfirm::invoke, null, true, false, 0f, composer, 0, 248);
        composer.endGroup(true);
        // Keyed on the remembered requester, the effect runs once per dialog after its nodes exist
        // and then moves focus to cancel.
        Effects.launch((scope, continuation) -> {
            cancel.requestFocus();
            return Unit.INSTANCE;
        }, composer, cancel);
        composer.endRestartGroup();
    }
}
