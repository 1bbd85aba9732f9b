/*
 * A suspend lambda that takes a DataStore's mutable preferences as its receiver and writes the one
 * setting chosen by kind. i wraps the receiver into a fresh copy via create, which stores it in
 * context, then runs the body at once; the body never suspends. Enum settings are stored by
 * constant name, the two layout settings as "full" or "compact", and the entry list as
 * newline-joined lines.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import java.util.List;

import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;

/**
 * The settings writes of the merged ContinuationLambda (its kinds 9 to 16 and 18, moved here):
 * inside a DataStore edit, each stores one setting under its key.
 */
public final class SettingsWrite extends SuspendLambda {
    public final byte kind;
    public final Object data;
    /**
     * Set only on copies made by create; an instance built by the constructor has a null context
     * and must not run its body directly.
     */
    public Object context;

    public SettingsWrite(Object data, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.data = data;
    }

    /**
     * The receiver must be MutablePreferences, or the cast throws before any write.
     */
    public final Object i(final Object receiver, final Object completion) {
        final MutablePreferences preferences = (MutablePreferences) receiver;
        return ((SettingsWrite) this.create((Continuation) completion, preferences)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Continuation completion, final Object receiver) {
        // The copy keeps data and kind, so the same write can run again inside another edit.
        final SettingsWrite lambda = new SettingsWrite(this.data, completion, this.kind);
        lambda.context = receiver;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Shared by cases 12 and 15 as the stored value of any layout other than Full.
        final String compact = "compact";
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final Object data = this.data;
        // kind is fixed at construction and carried over by create, so every copy writes the same
        // setting.
        switch (this.kind) {
            case 9: {
                // Each case rethrows a passed-in failure before touching the preferences.
                ResultKt.throwOnFailure(result);
                final MutablePreferences preferences = (MutablePreferences) this.context;
                final PerformanceMode setting = (PerformanceMode) data;
                // Stored by constant name, so renaming a PerformanceMode constant changes the
                // value written under this key.
                preferences.set(PrefKeys.bufferProfile, setting.name());
                return unit;
            }
            case 10: {
                ResultKt.throwOnFailure(result);
                final MutablePreferences preferences = (MutablePreferences) this.context;
                final FeatureState setting = (FeatureState) data;
                preferences.set(PrefKeys.matchFrameRate, setting.name());
                return unit;
            }
            case 11: {
                ResultKt.throwOnFailure(result);
                final MutablePreferences preferences = (MutablePreferences) this.context;
                final ResizeMode setting = (ResizeMode) data;
                preferences.set(PrefKeys.resizeMode, setting.name());
                return unit;
            }
            case 12: {
                ResultKt.throwOnFailure(result);
                final MutablePreferences preferences = (MutablePreferences) this.context;
                final DisplayMode displayMode = (DisplayMode) data;
                final Preferences.Key key = PrefKeys.layout;
                String mode;
                // Only Full maps to "full"; every other display mode is stored as "compact".
                if (displayMode == DisplayMode.Full) {
                    mode = "full";
                } else {
                    mode = compact;
                }
                preferences.set(key, mode);
                return unit;
            }
            case 13: {
                ResultKt.throwOnFailure(result);
                final MutablePreferences preferences = (MutablePreferences) this.context;
                final DecoderMode setting = (DecoderMode) data;
                preferences.set(PrefKeys.decoderMode, setting.name());
                return unit;
            }
            case 14: {
                ResultKt.throwOnFailure(result);
                final MutablePreferences preferences = (MutablePreferences) this.context;
                // Joined one entry per line, the form that SettingsMapper.readEntries splits back
                // apart, dropping blank lines as it reads.
                preferences.set(PrefKeys.entries, CollectionUtils.joinToString((List) data, "\n", null, null, null, 62));
                return unit;
            }
            case 15: {
                ResultKt.throwOnFailure(result);
                final MutablePreferences preferences = (MutablePreferences) this.context;
                final LayoutDensity layout = (LayoutDensity) data;
                final Preferences.Key key = PrefKeys.detail;
                String mode;
                // Same mapping as case 12 under the detail key: only LayoutDensity.Full is stored
                // as "full".
                if (layout == LayoutDensity.Full) {
                    mode = "full";
                } else {
                    mode = compact;
                }
                preferences.set(key, mode);
                return unit;
            }
            case 16: {
                ResultKt.throwOnFailure(result);
                final MutablePreferences preferences = (MutablePreferences) this.context;
                final ThemeMode setting = (ThemeMode) data;
                preferences.set(PrefKeys.theme, setting.name());
                return unit;
            }
            // Any kind not listed above, including 18, writes the window size's constant name
            // under the mode key.
            default: {
                ResultKt.throwOnFailure(result);
                final MutablePreferences preferences = (MutablePreferences) this.context;
                final WindowSize setting = (WindowSize) data;
                preferences.set(PrefKeys.mode, setting.name());
                return unit;
            }
        }
    }
}
