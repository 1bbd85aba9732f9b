// Stand-in for lifecycle's default factory lookup: the owner's own default factory, else plain construction.
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelHelper {
    private ViewModelHelper() {
    }

    public static ViewModelProviderFactory createViewModelProvider(ViewModelStoreOwner owner) {
        return new ViewModelProviderFactory(owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                : new ViewModelProvider.NewInstanceFactory());
    }
}
