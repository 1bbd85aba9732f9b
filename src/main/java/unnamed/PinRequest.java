package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/** A request for the PIN overlay: its mode, an optional message, and where the entered PIN goes. */
public final class PinRequest {
    public final PinMode pinMode;
    public final String message;
    public final CompletableDeferred<String> callback;

    public PinRequest(PinMode pinMode, String message, CompletableDeferred<String> callback) {
        this.pinMode = pinMode;
        this.message = message;
        this.callback = callback;
    }
}
