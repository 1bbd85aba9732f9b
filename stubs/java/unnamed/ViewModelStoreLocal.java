// Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner: by default the view tree's owner.
package unnamed;

import android.view.View;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public final class ViewModelStoreLocal extends CompositionLocal {
    public static final ViewModelStoreLocal LOCAL = new ViewModelStoreLocal();

    private ViewModelStoreLocal() {
    }

    @Override
    Object defaultValue(View view) {
        if (view == null) return null;
        ViewModelStoreOwner owner = ViewTreeViewModelStoreOwner.get(view);
        // Before the view is attached, the activity it belongs to.
        return owner != null ? owner : view.getContext() instanceof ViewModelStoreOwner ? view.getContext() : null;
    }
}
