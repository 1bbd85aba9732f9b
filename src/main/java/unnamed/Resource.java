package unnamed;

import androidx.lifecycle.ViewModel;

/** The view model of ModuleFactory kind 4: the container's HTTP client and guide repository. */
public final class Resource extends ViewModel {
    public final NetworkClient networkClient;
    public final GuideRepository repository;

    public Resource(NetworkClient networkClient, GuideRepository repository) {
        this.networkClient = networkClient;
        this.repository = repository;
    }
}
