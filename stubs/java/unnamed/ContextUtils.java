// Stand-in for a merged holder: Compose's Modifier.clip (drawing is not done) and activity-compose's BackHandler.
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;
import kotlin.Unit;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Modifier align(Modifier modifier, ShapeSpec shape) {
        // Ignores the shape and returns the modifier as is, unlike Compose's clip, which clips its
        // content.
        return modifier;
    }

    /** BackHandler under MainContentLambda's name. */
    public static void setBackHandler(boolean enabled, ActionBlock onBack, Composer composer, int changed) {
        render(enabled, onBack, composer, changed);
    }

    /** BackHandler(enabled, onBack): while enabled, the activity's BACK runs onBack. */
    public static void render(boolean enabled, ActionBlock onBack, Composer composer, int changed) {
        composer.startRestartGroup(-361453782);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new BackCallback();
            composer.updateRememberedValue(remembered);
        }
        BackCallback callback = (BackCallback) remembered;
        callback.onBack = onBack;
        callback.setEnabled(enabled);
        Object owner = composer.view == null ? null : composer.view.getContext();
        composer.disposableEffect(new Object[]{owner}, () -> {
            // With a context that is no OnBackPressedDispatcherOwner nothing is registered, where
            // the real BackHandler throws.
            if (owner instanceof OnBackPressedDispatcherOwner) {
                ((OnBackPressedDispatcherOwner) owner).getOnBackPressedDispatcher().addCallback(callback);
            }
            return () -> {
                callback.remove();
                return Unit.INSTANCE;
            };
        });
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BooleanActionInvoker(enabled, onBack, changed);
        }
    }

    private static final class BackCallback extends OnBackPressedCallback {
        ActionBlock onBack;

        BackCallback() {
            super(false);
        }

        @Override
        public void handleOnBackPressed() {
            onBack.run();
        }
    }
}
