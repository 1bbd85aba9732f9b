/*
 * Static Compose helpers for the settings screen and the welcome dialog, plus three small Compose
 * utilities. Both screens remember a RetryTarget, which optionRow attaches to the first button of
 * one row, and a launched effect then requests focus on it. settingsScreen lays out the option
 * rows, the banner-delay and PIN buttons, and then the four about sections built by aboutRows.
 * Callbacks reach the buttons through the block and flag adapters: block turns a null action into
 * a no-op, and flag turns a FeatureState into a Boolean.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The settings screen and the first-launch welcome (the holder MediaUtils calls them through), and
 * the Compose pieces merged under this name: Modifier.focusable, currentCompositeKeyHash and the
 * invalid-applier failure.
 */
public final class DrawStyleBase {
    private DrawStyleBase() {
    }

    public static UiModifier focusable(Modifier modifier) {
        return modifier.then(Modifier.FOCUSABLE, null);
    }

    public static long currentKeyHash(Composer composer) {
        return composer.compoundKeyHash;
    }

    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    /**
     * The settings screen: list style, UI mode, buffer profile, resize and decoder modes, theme,
     * frame-rate matching, detail, the track option and the extra flag (On/Off), banner delay, PIN
     * lock, then the about rows.
     * enabled is false while a progress overlay is up: the screen then takes no focus.
     */
    public static void settingsScreen(SettingsState state, SettingsCallbacks callbacks, Modifier modifier, boolean enabled, Composer composer, int changed) {
        // The group key must stay stable and distinct from the welcome dialog's key. The restart
        // group lets this function recompose on its own, and it is closed by endRestartGroup at
        // the end.
        composer.startRestartGroup(-1466003210);
        StringTable strings = Network.strings();
        // Remembered slots come back in call order on every composition, so these two reads must
        // keep their order; swapping them would cast an AboutFocus to RetryTarget.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new AboutFocus();
            composer.updateRememberedValue(remembered);
        }
        AboutFocus aboutFocus = (AboutFocus) remembered;
        remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new RetryTarget();
            composer.updateRememberedValue(remembered);
        }
        RetryTarget first = (RetryTarget) remembered;
        // The close action goes both on the screen's container, as a key modifier, and into the
        // about rows.
        AboutActions actions = new AboutActions(block(callbacks.onClose));
        UiNode.start(composer, (modifier == null ? Modifier.EMPTY : modifier).then(Modifier.KEY, actions));
        TextRenderer.text(strings.settingsTitle(), null, ColorPalette.primary, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextAppearances.title, composer, 0, 0, 65530);
        // Only the list-style row gets the focus target, so the initial focus lands on its first
        // option.
        optionRow(strings.listStyleTitle(), DisplayMode.values(), callbacks.onListStyle, first, composer);
        optionRow(strings.uiModeTitle(), WindowSize.values(), callbacks.onUiMode, null, composer);
        optionRow(strings.bufferProfileTitle(), PerformanceMode.values(), callbacks.onBufferProfile, null, composer);
        optionRow(strings.resizeModeTitle(), ResizeMode.values(), callbacks.onResizeMode, null, composer);
        optionRow(strings.decoderModeTitle(), DecoderMode.values(), callbacks.onDecoderMode, null, composer);
        optionRow(strings.themeTitle(), ThemeMode.values(), callbacks.onTheme, null, composer);
        optionRow(strings.frameRateTitle(), FeatureState.values(), callbacks.onMatchFrameRate, null, composer);
        optionRow(strings.detailTitle(), LayoutDensity.values(), callbacks.onGuideDetail, null, composer);
        // Here the rows show Off/On, but the callbacks expect a Boolean.
        optionRow(strings.trackOptionTitle(), FeatureState.values(), flag(callbacks.onTrackOption), null, composer);
        optionRow(strings.extraOptionTitle(), FeatureState.values(), flag(callbacks.onExtraOption), null, composer);
        UiNode.start(composer, Modifier.EMPTY);
        TextRenderer.text(strings.bannerDelayTitle(), null, ColorPalette.primary, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextAppearances.body, composer, 0, 0, 65530);
        // Both counter buttons share this one step handler; the byte is the only difference
        // between the two CounterActions.
        EventHandler step = callbacks.onBannerDelay::invoke;
        DebugUtils.actionButton("\u2212", new CounterAction(step, (byte) 0), null, false, false, 0f, composer, 0, 252);
        DebugUtils.actionButton("+", new CounterAction(step, (byte) 1), null, false, false, 0f, composer, 0, 252);
        // Each UiNode.start in this method is closed by an endGroup(true); this one closes the
        // banner-delay row.
        composer.endGroup(true);
        UiNode.start(composer, Modifier.EMPTY);
        TextRenderer.text(strings.pinLockTitle(), null, ColorPalette.primary, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextAppearances.body, composer, 0, 0, 65530);
        DebugUtils.actionButton(strings.pinLockOnLabel(), () -> callbacks.onPinLock.invoke(Boolean.TRUE), null, false, false, 0f, composer, 0, 252);
        DebugUtils.actionButton(strings.pinLockOffLabel(), () -> callbacks.onPinLock.invoke(Boolean.FALSE), null, false, false, 0f, composer, 0, 252);
        composer.endGroup(true);
        // bannerSettings falls back to the defaults when state.settings is not a Settings.
        AboutState about = new AboutState(state.lastUpdate, state.updating, bannerSettings(state.settings));
        AboutButtons buttons = new AboutButtons(block(callbacks.onRefresh), block(callbacks.onBannerToggle), block(callbacks.onBannerExtra), block(callbacks.onManageItems), block(callbacks.onReset));
        aboutRows(about, buttons, aboutFocus, actions, composer);
        composer.endGroup(true);
        if (enabled) {
            // The focus request runs in an effect, after this composition has attached first to
            // the list-style row's first button.
            Effects.launch((scope, continuation) -> {
                first.requestFocus();
                return Unit.INSTANCE;
            }, composer, first);
        }
        // Closes the restart group opened at the top; the two calls must stay paired.
        composer.endRestartGroup();
    }

    /** The first-launch welcome: the UI mode choice, each with the remote it suits, handed to onChoose. */
    public static void welcomeDialog(Function1 onChoose, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1466003220);
        StringTable strings = Network.strings();
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new RetryTarget();
            composer.updateRememberedValue(remembered);
        }
        RetryTarget first = (RetryTarget) remembered;
        UiNode.start(composer, modifier == null ? Modifier.EMPTY : modifier);
        TextRenderer.text(strings.welcomeTitle(), null, ColorPalette.primary, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextAppearances.title, composer, 0, 0, 65530);
        TextRenderer.text(strings.welcomeMessage(), null, ColorPalette.secondary, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextAppearances.body, composer, 0, 0, 65530);
        // A null title leaves out the heading, and the focus target goes to the first UI mode
        // option.
        optionRow(null, WindowSize.values(), onChoose, first, composer);
        RemotePanel.ModeBandL(RemoteMode.Full, ModifierCompanion.INSTANCE, (UiComposer) composer, 0);
        RemotePanel.ModeBandL(RemoteMode.Basic, ModifierCompanion.INSTANCE, (UiComposer) composer, 0);
        composer.endGroup(true);
        // Unlike settingsScreen, the welcome dialog always claims focus on entry.
        Effects.launch((scope, continuation) -> {
            first.requestFocus();
            return Unit.INSTANCE;
        }, composer, first);
        composer.endRestartGroup();
    }

    /** A title over one button per option; a button hands its option to onPick. */
    static void optionRow(String title, Enum[] options, Function1 onPick, RetryTarget focus, Composer composer) {
        UiNode.start(composer, Modifier.EMPTY);
        if (title != null) {
            TextRenderer.text(title, null, ColorPalette.primary, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextAppearances.body, composer, 0, 0, 65530);
        }
        for (Enum option : options) {
            // Only the option with ordinal 0 gets the focus requester, and only when a target is
            // given; every other button gets a null modifier.
            Modifier modifier = focus != null && option.ordinal() == 0 ? Modifier.EMPTY.then(Modifier.FOCUS_REQUESTER, focus) : null;
            // Each lambda captures its own loop option, so a button always reports the option it
            // shows.
            DebugUtils.actionButton(Network.strings().optionLabel(option), () -> onPick.invoke(option), modifier, false, false, 0f, composer, 0, 248);
        }
        composer.endGroup(true);
    }

    /** The about rows: header (version, last update, refresh), banner, items and reset. */
    static void aboutRows(AboutState state, AboutButtons buttons, AboutFocus aboutFocus, AboutActions actions, Composer composer) {
        // Kinds 0 to 2 get group keys -1466003200 to -1466003198, and the fourth section below
        // takes -1466003197, so all four keys stay distinct.
        for (byte kind = 0; kind < 3; kind++) {
            composer.startGroup(-1466003200 + kind);
            new AboutContentLambda(state, buttons, aboutFocus, actions, kind).invoke(Boolean.FALSE, composer, 0);
            composer.endGroup(false);
        }
        composer.startGroup(-1466003197);
        // This constructor takes the buttons first and no kind, and it builds the fourth section.
        new AboutContentLambda(buttons, state, aboutFocus, actions).invoke(Boolean.FALSE, composer, 0);
        composer.endGroup(false);
    }

    /** The about rows' view of the settings; a settings value of another type shows the defaults. */
    static Settings bannerSettings(Object settings) {
        // A null settings value also fails instanceof, so it too gets Settings.DEFAULT.
        return settings instanceof Settings ? (Settings) settings : Settings.DEFAULT;
    }

    /** A flag's row hands on its Off/On choice as false/true. */
    private static Function1 flag(Function1 onPick) {
        // Any state other than On, Off included, is passed on as false.
        return state -> onPick.invoke(state == FeatureState.On);
    }

    private static ActionBlock block(Function0 action) {
        // A null action still yields a clickable button that does nothing.
        return action == null ? () -> Unit.INSTANCE : action::invoke;
    }
}
