package unnamed;

import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The player screen's dialogs (the holder MediaUtils calls them through). */
public final class ScreenParts {
    private ScreenParts() {
    }

    /** A question with a cancel and a confirm button; focus starts on cancel and BACK cancels. */
    public static void confirmDialog(String title, String message, String cancelLabel, Function0 onDismiss, String confirmLabel, Function0 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(-1466003230);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new RetryTarget();
            composer.updateRememberedValue(remembered);
        }
        RetryTarget cancel = (RetryTarget) remembered;
        EventHandler back = event -> {
            KeyEvent key = (KeyEvent) event;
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
        Effects.launch((scope, continuation) -> {
            cancel.requestFocus();
            return Unit.INSTANCE;
        }, composer, cancel);
        composer.endRestartGroup();
    }
}
