/*
 * Adds a dismissed flag to an AnimationState.
 */
package unnamed;

public interface Dismissible extends AnimationState {
    boolean isDismissed();
}
