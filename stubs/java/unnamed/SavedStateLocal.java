// Stand-in for savedstate-compose's LocalSavedStateRegistryOwner: by default the view tree's owner.
package unnamed;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public final class SavedStateLocal extends CompositionLocal {
    public static final SavedStateLocal LOCAL = new SavedStateLocal();

    private SavedStateLocal() {
    }

    @Override
    Object defaultValue(View view) {
        if (view == null) return null;
        SavedStateRegistryOwner owner = ViewTreeSavedStateRegistryOwner.get(view);
        // Before the view is attached, the activity it belongs to.
        return owner != null ? owner : view.getContext() instanceof SavedStateRegistryOwner ? view.getContext() : null;
    }
}
