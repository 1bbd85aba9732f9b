package unnamed;

/** The player screen's small building blocks on the UI runtime: a text, a button, a panel. */
final class ScreenUi {
    private ScreenUi() {
    }

    static void text(String text, Composer composer) {
        Texts.Text(text, ModifierCompanion.INSTANCE, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.regular, composer, 0, 0, 0);
    }

    static void button(String label, kotlin.jvm.functions.Function0 onClick, RetryTarget focus, Composer composer) {
        Modifier modifier = ModifierCompanion.INSTANCE.then(Modifier.CLICK, onClick);
        Texts.Text(label, focus != null ? modifier.then(Modifier.FOCUS_REQUESTER, focus) : modifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyles.regular, composer, 0, 0, 0);
    }

    /** Opens a panel node; the caller emits its content and ends it with composer.endGroup(true). */
    static void panel(Modifier modifier, Composer composer) {
        UiNode.start(composer, modifier != null ? modifier : ModifierCompanion.INSTANCE);
    }

    /** A requester remembered here that takes focus once the panel is shown. */
    static RetryTarget focusOnShow(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new RetryTarget();
            composer.updateRememberedValue(remembered);
        }
        RetryTarget target = (RetryTarget) remembered;
        composer.launchedEffect(new Object[]{target}, (scope, continuation) ->
                DelayHelper.backoff(target, 10, 50L, (kotlin.coroutines.Continuation) continuation));
        return target;
    }
}
