// Stand-in for Compose's MutableState under the name the screens use; MutableState holds the logic.
package unnamed;

public class StateHolder extends MutableState {
    public StateHolder(Object value) {
        super(value);
    }
}
