// Stand-in for Compose's MutableLongState: a write schedules one recomposition of each root that read it.
package unnamed;

import java.util.Set;

public final class LongState {
    private volatile long value;
    private final Set<ComposeView> readers = ComposeView.readerSet();

    public LongState(long value) {
        this.value = value;
    }

    public long getValue() {
        ComposeView.read(readers);
        return value;
    }

    public long getLongValue() {
        return getValue();
    }

    public void setLongValue(long value) {
        if (this.value == value) return;
        this.value = value;
        ComposeView.written(readers);
    }
}
