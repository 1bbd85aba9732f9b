/*
 * Wraps an EventHandler and adapts each call by kind. Kind 0 treats the input as a Context and
 * casts the result to View. Kind 1 passes an IdSet, casts the result to StateSnapshot and adds its
 * id to ObserverRegistry.openIds. Any other kind passes a Long through.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class TaggedFunction implements EventHandler {

    public final byte kind;
    public final EventHandler delegate;

	public TaggedFunction(EventHandler f,
                          byte tag) {
        kind = tag;
        delegate = f;
	}

    @Override
	public final Object handle(Object obj) {

        byte tag;
        EventHandler handler;
        Object result;

        tag = kind;
        handler = delegate;

        switch (tag) {
            case 0: {
                Context item;
                result = obj;
                item = (Context) result;
                // A null Context throws NullPointerException before the delegate runs.
                item.getClass();
                return (View) handler.handle(item);
            }

            case 1: {
                result = obj;
                IdSet request = (IdSet) result;
                StateSnapshot snapshot = (StateSnapshot) handler.handle(request);
                // Reads and replaces the shared openIds set under ObserverRegistry.lock, so
                // concurrent callers do not overwrite each other's additions.
                synchronized (ObserverRegistry.lock) {
                    ObserverRegistry.openIds = ObserverRegistry.openIds.with(snapshot.getId());
                }

                return snapshot;
            }

            default: {
                result = obj;
                Long item = (Long) result;
                item.getClass();
                result = handler.handle(item);
                return result;
            }
        }
	}
}
