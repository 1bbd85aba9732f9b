// Stand-in for viewmodel-compose's LocalViewModelStoreOwner under MainContentLambda's name; ViewModelLocals holds it.
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ViewModelStoreLocal {
    public static final Function1<View, Object> LOCAL = ViewModelLocals.owner;

    private ViewModelStoreLocal() {
    }
}
