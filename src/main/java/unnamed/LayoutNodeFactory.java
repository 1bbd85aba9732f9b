/*
 * Deferred action that, when create() runs, builds a LayoutNodeCreator from the stored context,
 * handler, binder, listener, flags and view, and returns its layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LayoutNodeFactory implements ActionBlock {
    public final Context context;
    public final EventHandler parent;
    public final ViewBinder binder;
    public final ItemListener listener;
    public final int flags;
    public final View view;

    public LayoutNodeFactory(Context context, EventHandler parent, ViewBinder binder, ItemListener listener, int flags, View view) {
        this.context = context;
        this.parent = parent;
        this.binder = binder;
        this.listener = listener;
        this.flags = flags;
        this.view = view;
    }

    @Override
    public final Object create() {
        View view = this.view;
        // Throws NullPointerException for a null view before the cast. The view must also be a
        // ViewContainer, or the cast throws ClassCastException.
        view.getClass();
        ViewContainer container = (ViewContainer) view;
        Context context = this.context;
        EventHandler parent = this.parent;
        ViewBinder binder = this.binder;
        ItemListener listener = this.listener;
        int flags = this.flags;
        return new LayoutNodeCreator(context,parent,binder,listener,flags, container).getLayoutNode();
    }
}
