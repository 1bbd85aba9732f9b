// Stand-in for Compose's LazyLayoutItemContentFactory: the state holder and the item provider.
package unnamed;

public final class Dispatcher {
    final ContentEvents stateHolder;
    final SourceCallback itemProvider;

    public Dispatcher(ContentEvents stateHolder, SourceCallback itemProvider) {
        this.stateHolder = stateHolder;
        this.itemProvider = itemProvider;
    }
}
