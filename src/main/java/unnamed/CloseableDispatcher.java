/*
 * Abstract closeable DispatcherBase; loading the class touches DispatcherBase.key.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableDispatcher extends DispatcherBase implements Closeable, AutoCloseable {
    static {
        DispatcherBase.key.getClass();
    }
}
