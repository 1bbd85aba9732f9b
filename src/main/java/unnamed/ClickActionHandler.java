/*
 * Handles a string callback in one of three modes picked by the mode byte. Mode 0 clears
 * statusHolder, launches a SendWithRetry task in the view model's scope and shows the done
 * message. Mode 1 stores a Create media item whose handler is a new mode-2 instance of this class.
 * Any other mode clears statusHolder, launches a RequestDispatcher carrying the string and shows
 * the created message. Invoking the mode-1 item's handler therefore runs that last path.
 */
package unnamed;

public final class ClickActionHandler implements Function1 {
    public final byte mode;
    public final Client playerState;
    public final Navigator navigator;
    public final StateHolder statusHolder;

    public ClickActionHandler(Client playerState, Navigator navigator, StateHolder statusHolder, byte mode) {
        this.mode = mode;
        this.playerState = playerState;
        this.navigator = navigator;
        this.statusHolder = statusHolder;
    }

    @Override
    public final Object invoke(Object value) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        StateHolder statusHolder = this.statusHolder;
        Navigator navigator = this.navigator;
        Client playerState = this.playerState;
        // Every branch null-checks the string with getClass, so a null value throws before any
        // state changes.
        String s = (String) value;
        switch (mode) {
            case 0: {
                s.getClass();
                statusHolder.setValue(null);
                PlayerViewModel viewModel = playerState.viewModel;
                AnimationSpecs.launch(viewModel.scope, null, new SendWithRetry(viewModel, null, (byte) 3), 3);
                navigator.show(Network.strings().doneMessage());
                return unit;
            }
            case 1: {
                s.getClass();
                // The new handler shares this instance's client, navigator and status holder and
                // differs only in mode.
                ClickActionHandler handler = new ClickActionHandler(playerState, navigator, statusHolder, (byte) 2);
                MediaItemKind kind = MediaItemKind.Create;
                statusHolder.setValue(new MediaItem(kind, null, handler));
                return unit;
            }
            default: {
                s.getClass();
                statusHolder.setValue(null);
                PlayerViewModel viewModel = playerState.viewModel;
                viewModel.getClass();
                AnimationSpecs.launch(viewModel.scope, null, new RequestDispatcher(viewModel, s, null, (byte) 1), 3);
                navigator.show(Network.strings().createdMessage());
                return unit;
            }
        }
    }
}
