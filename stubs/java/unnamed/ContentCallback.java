// Stand-in for Compose's LazyLayoutMeasurePolicy (measuring is not done).
package unnamed;

public interface ContentCallback {
}
