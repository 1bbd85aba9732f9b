// Stand-in for savedstate-compose's LocalSavedStateRegistryOwner: the view tree's owner, else the activity.
package unnamed;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import kotlin.jvm.functions.Function1;

public final class SavedStateLocal {
    public static final Function1<View, Object> LOCAL = view -> {
        SavedStateRegistryOwner found = ViewTreeSavedStateRegistryOwner.get(view);
        Object activity = LocalActivityHolder.activity.invoke(view);
        // Compose throws when the view tree has no owner; this falls back instead.
        return found != null ? found : activity instanceof SavedStateRegistryOwner ? activity : null;
    };

    private SavedStateLocal() {
    }
}
