// Stand-in for Kotlin's Function0 under the shrunk name (now is the same call).
package unnamed;

public interface Clock2 {
    Object call();

    default Object now() {
        return call();
    }
}
