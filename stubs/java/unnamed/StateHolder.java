// Stand-in for Compose's MutableState under the name the screens use; MutableState holds the logic.
package unnamed;

public class StateHolder<T> extends MutableState<T> implements ReadableState<T>, AnimationState {
    public StateHolder(T value) {
        super(value);
    }
}
