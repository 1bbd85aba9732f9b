/*
 * Holds the twenty-one callbacks the settings screen passes around as one value: twelve
 * one-argument functions that receive the chosen setting, then nine no-argument ones for the
 * screen's buttons. The constructor takes them in field order and stores them as given, so a
 * caller must keep that order; swapping two arguments of the same type still compiles but wires
 * the wrong row to the action.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The settings screen's actions, in MediaUtils' order. The first twelve take the chosen value
 * (the stepper's takes its step, -1 or 1); the rest take nothing.
 */
public final class SettingsCallbacks {
    /**
     * The callbacks are raw function types, so the argument's real type is checked only where the
     * receiving code casts it.
     */
    public final Function1 onListStyle;
    public final Function1 onUiMode;
    public final Function1 onBufferProfile;
    public final Function1 onResizeMode;
    public final Function1 onDecoderMode;
    public final Function1 onPinLock;
    public final Function1 onTheme;
    public final Function1 onBannerDelay;
    public final Function1 onMatchFrameRate;
    public final Function1 onGuideDetail;
    public final Function1 onTrackOption;
    public final Function1 onExtraOption;
    public final Function0 onBannerToggle;
    public final Function0 onBannerExtra;
    public final Function0 onRefresh;
    public final Function0 onReset;
    public final Function0 onConfirm;
    public final Function0 onManageItems;
    public final Function0 onPreference;
    public final Function0 onFilter;
    public final Function0 onClose;

    /**
     * No argument is checked for null; a null callback is stored as passed and fails only when the
     * screen invokes it.
     */
    public SettingsCallbacks(Function1 onListStyle, Function1 onUiMode, Function1 onBufferProfile, Function1 onResizeMode, Function1 onDecoderMode, Function1 onPinLock,
            Function1 onTheme, Function1 onBannerDelay, Function1 onMatchFrameRate, Function1 onGuideDetail, Function1 onTrackOption, Function1 onExtraOption,
            Function0 onBannerToggle, Function0 onBannerExtra, Function0 onRefresh, Function0 onReset, Function0 onConfirm, Function0 onManageItems,
            Function0 onPreference, Function0 onFilter, Function0 onClose) {
        this.onListStyle = onListStyle;
        this.onUiMode = onUiMode;
        this.onBufferProfile = onBufferProfile;
        this.onResizeMode = onResizeMode;
        this.onDecoderMode = onDecoderMode;
        this.onPinLock = onPinLock;
        this.onTheme = onTheme;
        this.onBannerDelay = onBannerDelay;
        this.onMatchFrameRate = onMatchFrameRate;
        this.onGuideDetail = onGuideDetail;
        this.onTrackOption = onTrackOption;
        this.onExtraOption = onExtraOption;
        this.onBannerToggle = onBannerToggle;
        this.onBannerExtra = onBannerExtra;
        this.onRefresh = onRefresh;
        this.onReset = onReset;
        this.onConfirm = onConfirm;
        this.onManageItems = onManageItems;
        this.onPreference = onPreference;
        this.onFilter = onFilter;
        this.onClose = onClose;
    }
}
