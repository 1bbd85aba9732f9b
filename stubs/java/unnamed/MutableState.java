// Stand-in for Compose's MutableState: a write recomposes, once, each root that read it.
package unnamed;

import java.util.Objects;
import java.util.Set;

public class MutableState<T> {
    private volatile T value;
    private final Set<ComposeView> readers = ComposeView.readerSet();

    public MutableState(T value) {
        this.value = value;
    }

    public T getValue() {
        ComposeView.read(readers);
        return value;
    }

    public void setValue(T value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        ComposeView.written(readers);
    }
}
