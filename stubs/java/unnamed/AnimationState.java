// Stand-in for Compose's State (read-only); StateHolder, the mutable one, is one.
package unnamed;

public interface AnimationState {
    Object getValue();
}
