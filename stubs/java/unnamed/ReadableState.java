// Stand-in for Compose's State (a readable state).
package unnamed;

public interface ReadableState<T> {
    T getValue();
}
