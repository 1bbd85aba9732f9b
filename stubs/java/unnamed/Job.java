// Stand-in for kotlinx.coroutines' Job as the shrunk code calls it (b = isActive).
package unnamed;

import java.util.concurrent.CancellationException;

public interface Job {
    void cancel(CancellationException cause);

    boolean b();
}
