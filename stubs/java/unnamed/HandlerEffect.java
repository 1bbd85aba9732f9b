// Stand-in for Compose's DisposableEffectImpl: runs its effect once remembered, disposes when forgotten.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class HandlerEffect implements Composer.Remembered {
    private final EventHandler effect;
    private Function0<?> onDispose;

    public HandlerEffect(EventHandler effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        onDispose = (Function0<?>) effect.invoke(null);
    }

    @Override
    public void onForgotten() {
        if (onDispose != null) onDispose.invoke();
    }
}
