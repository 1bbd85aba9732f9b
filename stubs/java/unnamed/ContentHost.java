// Stand-in for Compose's LazyLayoutPrefetchState: holds the prefetch handle provider while bound.
package unnamed;

public class ContentHost {
    public Object handleProvider;
}
