// Stand-in for two merged lambdas: kind 1 registers a view model holder with the saved state registry while in the composition (a DisposableEffect body); kind 3 is the restore lambda of rememberNavBackStack's saver (no saved instance state is restored here).
package unnamed;

import androidx.savedstate.SavedStateRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChannelHandler implements EventHandler {
    private final Object first;
    private final Object second;

    public ChannelHandler(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object scope) {
        ViewModelHolder holder = (ViewModelHolder) first;
        SavedStateRegistry registry = (SavedStateRegistry) second;
        if (registry.getSavedStateProvider(holder.key) == null) registry.registerSavedStateProvider(holder.key, holder);
        return (Function0<Object>) () -> {
            registry.unregisterSavedStateProvider(holder.key);
            return Unit.INSTANCE;
        };
    }
}
