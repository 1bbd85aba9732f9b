package unnamed;

import java.util.ArrayList;

/** The key reducer's outcome: the new state, the effects to run in order, and whether the key was handled. */
public final class StateResult {
    public final RemoteKeyHandler.UiState state;
    public final ArrayList effects;
    public final boolean result;

    public StateResult(RemoteKeyHandler.UiState state, ArrayList effects, boolean result) {
        this.state = state;
        this.effects = effects;
        this.result = result;
    }
}
