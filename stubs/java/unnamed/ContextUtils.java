// Stand-in for a merged holder; here Compose's Modifier.clip (drawing is not done) and activity-compose's BackHandler.
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Modifier align(Modifier modifier, ShapeSpec shape) {
        return modifier;
    }

    /** BackHandler(enabled, onBack): while in the composition and enabled, the activity's BACK calls onBack. */
    public static void setBackHandler(boolean enabled, Function0 onBack, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new BackCallback();
            composer.updateRememberedValue(remembered);
        }
        BackCallback callback = (BackCallback) remembered;
        callback.onBack = onBack;
        callback.setEnabled(enabled);
        OnBackPressedDispatcherOwner owner = (OnBackPressedDispatcherOwner) composer.view.getContext();
        composer.disposableEffect(new Object[]{owner}, () -> {
            owner.getOnBackPressedDispatcher().addCallback(callback);
            return () -> {
                callback.remove();
                return Unit.INSTANCE;
            };
        });
    }

    private static final class BackCallback extends OnBackPressedCallback {
        Function0 onBack;

        BackCallback() {
            super(false);
        }

        @Override
        public void handleOnBackPressed() {
            onBack.invoke();
        }
    }
}
