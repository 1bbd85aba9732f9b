// Stand-in for lifecycle-viewmodel-navigation3's store of per-entry view model stores: one store per content key, cleared when the entry is popped.
package unnamed;

import android.os.Bundle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelHolder implements SavedStateRegistry.SavedStateProvider {
    private final ViewModelProviderFactory factory;
    private final Map<Object, EntryOwner> owners = new LinkedHashMap<>();
    final String key;

    public ViewModelHolder(ViewModelStoreOwner parent, Long keyHash, Bundle saved, ViewModelProviderFactory factory, CreationExtras extras) {
        this.factory = factory;
        this.key = "unnamed.ViewModelHolder:" + keyHash;
    }

    EntryOwner ownerFor(Object contentKey) {
        EntryOwner owner = owners.get(contentKey);
        if (owner == null) {
            owner = new EntryOwner(factory.factory);
            owners.put(contentKey, owner);
        }
        return owner;
    }

    void clear(Object contentKey) {
        EntryOwner owner = owners.remove(contentKey);
        if (owner != null) owner.store.clear();
    }

    /** The content keys that have a store. */
    @Override
    public Bundle saveState() {
        ArrayList<String> keys = new ArrayList<>();
        for (Object k : owners.keySet()) keys.add(String.valueOf(k));
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("keys", keys);
        return bundle;
    }

    static final class EntryOwner implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        final ViewModelStore store = new ViewModelStore();
        private final ViewModelProvider.Factory factory;

        EntryOwner(ViewModelProvider.Factory factory) {
            this.factory = factory;
        }

        @Override
        public ViewModelStore getViewModelStore() {
            return store;
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return factory;
        }
    }
}
