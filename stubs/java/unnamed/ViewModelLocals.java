// Stand-in for viewmodel-compose's LocalViewModelStoreOwner: the view tree's owner, else the activity.
package unnamed;

import android.view.View;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import kotlin.jvm.functions.Function1;

public final class ViewModelLocals {
    public static final Function1<View, Object> owner = view -> {
        ViewModelStoreOwner found = ViewTreeViewModelStoreOwner.get(view);
        Object activity = LocalActivityHolder.activity.invoke(view);
        // Activity fallback is the stub's own; viewmodel-compose stops at the view tree's owner,
        // else null.
        return found != null ? found : activity instanceof ViewModelStoreOwner ? activity : null;
    };

    private ViewModelLocals() {
    }
}
