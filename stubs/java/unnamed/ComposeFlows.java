// Stand-in for a merged holder: Compose's collectAsState and activity-compose's BackHandler.
package unnamed;

import android.view.View;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposeFlows {
    private ComposeFlows() {
    }

    /** collectAsState: a state flow starts from its value, any other flow from null. */
    public static StateHolder collectAsState(Flow flow, Composer composer) {
        return (StateHolder) composer.collectAsState(flow, flow instanceof StateFlow ? ((StateFlow) flow).getValue() : null);
    }

    /** BackHandler: while enabled, the activity's back press runs onBack. */
    public static void backHandler(boolean enabled, ActionBlock onBack, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new BackCallback();
            composer.updateRememberedValue(remembered);
        }
        BackCallback callback = (BackCallback) remembered;
        callback.onBack = onBack;
        callback.setEnabled(enabled);
        Object activity = composer.consume(LocalActivityHolder.activity);
        composer.disposableEffect(new Object[]{activity}, () -> {
            // Where the activity is not an OnBackPressedDispatcherOwner, the callback is silently
            // never added; activity-compose's BackHandler throws when no dispatcher owner is
            // provided.
            if (activity instanceof OnBackPressedDispatcherOwner) {
                ((OnBackPressedDispatcherOwner) activity).getOnBackPressedDispatcher().addCallback(callback);
            }
            return (Function0<Object>) () -> {
                callback.remove();
                return Unit.INSTANCE;
            };
        });
    }

    private static final class BackCallback extends OnBackPressedCallback {
        ActionBlock onBack;

        BackCallback() {
            super(false);
        }

        @Override
        public void handleOnBackPressed() {
            onBack.invoke();
        }
    }
}
