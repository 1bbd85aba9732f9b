// Stand-in for lifecycle's InitializerViewModelFactory: builds a view model with the initializer of its class.
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CompositeFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer[] initializers;

    public CompositeFactory(ViewModelInitializer[] initializers) {
        this.initializers = initializers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        for (ViewModelInitializer i : initializers) {
            // An initializer that returns null gives null here, unlike lifecycle's factory, which
            // throws IllegalArgumentException.
            if (i.clazz == modelClass) return modelClass.cast(i.initializer.invoke(extras));
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
