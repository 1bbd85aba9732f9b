/*
 * Backs a saved-state registry with a SavedStateStore and passes the store's lookups and provider
 * registration through to it. If the store already holds a bundle under the registry key, the
 * constructor restores a registry straight away. The constructor also registers a provider under
 * that same key. Otherwise getSavedStateRegistry builds the registry on its first call and
 * restores it from null. The lifecycle object is likewise made lazily, once, and then reused.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import kotlin.jvm.functions.Function0;

// Saved-state owner that delegates storage to a store and creates its registry on demand.
public final class SavedStateOwner implements SavedStateSource, SavedStateHost {

    public final SavedStateStore store;
    public RegistryController savedStateRegistry;
    public OwnerLifecycle lifecycle;

    public SavedStateOwner(SavedStateStore store) {
        this.store = store;
        // restore the registry from a previously saved bundle, if there is one
        Object saved = store.getSavedValue("androidx.savedstate.SavedStateRegistry");
        Bundle candidate = null;
        // A value that is not a Bundle, or no value at all, skips the eager restore.
        if ((saved instanceof Bundle) == true) {
            candidate = (Bundle) saved;
        }
        Bundle bundle = candidate;
        if (bundle != null && this.savedStateRegistry == null) {
            RegistryCore core = new RegistryCore(this, new SavedStateCallback(this, (byte) 29));
            RegistryController controller = new RegistryController(core);
            this.savedStateRegistry = controller;
            controller.restore(bundle);
        }
        // The provider is registered whether or not a bundle was restored.
        store.registerProvider("androidx.savedstate.SavedStateRegistry", new SavedStateCallback(this, (byte) 27));
    }


    @Override
    public final Registration registerProvider(String key, Function0 provider) {
        return this.store.registerProvider(key, provider);
    }

    @Override
    public final RegistryController getSavedStateRegistry() {
        RegistryController controller = this.savedStateRegistry;
        RegistryController created;
        if (controller == null) {
            RegistryCore core = new RegistryCore(this, new SavedStateCallback(this, (byte) 29));
            created = new RegistryController(core);
            this.savedStateRegistry = created;
            // This runs when the constructor restored no registry, so restoring starts from null
            // rather than from a bundle.
            created.restore(null);
            controller = created;
        }
        // Callers get the controller's delegate, cast to RegistryController, and not the
        // controller kept in the field.
        return (RegistryController) controller.delegate;
    }

    @Override
    public final boolean contains(Object key) {
        return this.store.contains(key);
    }

    @Override
    public final Map getAll() {
        return this.store.getAll();
    }

    @Override
    public final Object getSavedValue(String key) {
        return this.store.getSavedValue(key);
    }

    @Override
    public final OwnerLifecycle getLifecycle() {
        OwnerLifecycle current = this.lifecycle;
        OwnerLifecycle created;
        if (current == null) {
            created = new OwnerLifecycle(this, false);
            this.lifecycle = created;
            current = created;
        }
        return current;
    }
}
