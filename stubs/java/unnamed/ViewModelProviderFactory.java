// Stand-in for the view model factory a store owner gives by default.
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelProviderFactory {
    final ViewModelProvider.Factory factory;

    ViewModelProviderFactory(ViewModelProvider.Factory factory) {
        this.factory = factory;
    }
}
