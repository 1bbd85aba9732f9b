// Stand-in for a merged holder: kotlin.ResultKt's throwOnFailure, Compose's Spacer, and the key reducer's list steps.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void spacer(Composer composer, UiModifier modifier) {
        UiNode.start(composer, modifier);
        composer.endGroup(true);
    }

    public static StateResult finish(StateRef ref, ArrayList effects, boolean handled) {
        return new StateResult((RemoteKeyHandler.UiState) ref.value, effects, handled);
    }

    /** One row up or down the list, wrapping at its ends. */
    public static void shift(List items, StateRef ref, int delta) {
        if (items.isEmpty()) return;
        RemoteKeyHandler.UiState state = (RemoteKeyHandler.UiState) ref.value;
        ref.value = withIndex(state, Math.floorMod(state.index + delta, items.size()));
    }

    /** A page up or down the list, stopping at its ends. */
    public static void shiftByStep(List items, StateRef ref, int step) {
        if (items.isEmpty()) return;
        RemoteKeyHandler.UiState state = (RemoteKeyHandler.UiState) ref.value;
        ref.value = withIndex(state, Math.max(0, Math.min(items.size() - 1, state.index + step)));
    }

    private static RemoteKeyHandler.UiState withIndex(RemoteKeyHandler.UiState state, int index) {
        return RemoteKeyHandler.UiState.copy(state, null, null, null, index, null, false, false, false, null, null,
                false, 8183);
    }
}
