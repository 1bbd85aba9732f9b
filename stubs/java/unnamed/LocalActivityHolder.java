// Stand-in for activity-compose's LocalActivity: the activity the view's context wraps.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import kotlin.jvm.functions.Function1;

public final class LocalActivityHolder {
    public static final Function1<View, Object> activity = view -> {
        Context c = view.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? c : null;
    };

    private LocalActivityHolder() {
    }
}
