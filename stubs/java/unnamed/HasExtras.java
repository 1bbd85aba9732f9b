// Stand-in for lifecycle's HasDefaultViewModelProviderFactory (its default extras) under this name.
package unnamed;

public interface HasExtras {
    CreationExtras getDefaultExtras();
}
