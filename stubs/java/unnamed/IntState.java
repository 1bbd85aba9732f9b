// Stand-in for Compose's MutableIntState: a write schedules one recomposition of each root that read it.
package unnamed;

import java.util.Set;

public final class IntState {
    private volatile int value;
    private final Set<ComposeView> readers = ComposeView.readerSet();

    public IntState(int value) {
        this.value = value;
    }

    public int getValue() {
        ComposeView.read(readers);
        return value;
    }

    public void setValue(int value) {
        if (this.value == value) return;
        this.value = value;
        ComposeView.written(readers);
    }
}
