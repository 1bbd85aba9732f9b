// Stand-in for the merged static holder that carries kotlin.io's closeFinally.
package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** closeFinally under its shrunk name. */
    public static void s(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
