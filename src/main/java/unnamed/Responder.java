/*
 * Handles each request by passing it to the handler and then completing it; reset does nothing.
 */
package unnamed;

public final class Responder
extends ResponderBase
implements ResponderContract {
    public EventHandler handler;

    @Override
    public final void reset() {}

    @Override
    public final void respond(Request request) {
        // The handler must be set before respond is called, and the request is completed only
        // after handle returns.
        this.handler.handle(request);
        request.complete();
    }
}
