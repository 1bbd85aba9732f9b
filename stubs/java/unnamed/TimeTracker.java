// Stand-in for Compose's MutableIntState under the name MainActivity uses (count).
package unnamed;

public final class TimeTracker {
    private final IntState state;

    public TimeTracker(int value) {
        state = new IntState(value);
    }

    public int getCount() {
        return state.getValue();
    }

    public void setCount(int value) {
        state.setValue(value);
    }
}
